package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK entry point. The SDK is not part of the project: it reports
 * no SDK version.
 */
public final class KsAdSDK {
    private KsAdSDK() {}

    public static String getSDKVersion() {
        return null;
    }
}
