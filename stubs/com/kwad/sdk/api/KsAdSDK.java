package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK entry point (the SDK is not on Maven Central). Called members
 * only: com.vivo.mobilead.util.sdkcheck.KsSdkVersionCheck reads the SDK version. No SDK is
 * present, so there is no version: getSDKVersion returns null.
 */
public final class KsAdSDK {
    private KsAdSDK() {
    }

    public static String getSDKVersion() {
        return null;
    }
}
