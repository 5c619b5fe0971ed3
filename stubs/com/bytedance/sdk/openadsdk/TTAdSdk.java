package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the bytedance open ad SDK entry point (the SDK is not on Maven Central). Called
 * members only: com.vivo.mobilead.util.sdkcheck.TtSdkVersionCheck reads the SDK version through
 * getAdManager(). No SDK is present, so the manager reports no version.
 */
public final class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
