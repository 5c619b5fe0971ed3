package common;

/**
 * 统计 SDK 初始化回调，由 AnalyticsSdk.setDNAnalyticsInitCallBack 传入，回调由 native 代码发起
 */
public interface AnalyticsCallback {
}
