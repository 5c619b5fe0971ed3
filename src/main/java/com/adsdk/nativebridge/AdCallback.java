package com.adsdk.nativebridge;

/**
 * Told when an ad operation has its result.
 */
public interface AdCallback {
    void onResult();
}
