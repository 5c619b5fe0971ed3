package app.consent;

// 空占位类
public final class EmptyConsentHolder {
}
