package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle (bytedance) ad SDK entry point. The SDK is not part of the project:
 * its ad manager reports no SDK version.
 */
public final class TTAdSdk {
    private static final AdManager MANAGER = new AdManager();

    private TTAdSdk() {}

    public static AdManager getAdManager() {
        return MANAGER;
    }

    public static final class AdManager {
        public String getSDKVersion() {
            return null;
        }
    }
}
