package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the bytedance open ad SDK's ad manager (the SDK is not on Maven Central), as
 * returned by TTAdSdk.getAdManager(). No SDK is present: getSDKVersion returns null.
 */
public class TTAdManager {
    TTAdManager() {
    }

    public String getSDKVersion() {
        return null;
    }
}
