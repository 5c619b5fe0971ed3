package app.consent;

// 无成员的数据/模块类型
public final class ConsentRequestParams {
}
