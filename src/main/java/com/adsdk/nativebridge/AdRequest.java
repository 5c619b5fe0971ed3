package com.adsdk.nativebridge;

/**
 * One ad request of a position: the platform's parameters, and how often a failed load is
 * retried.
 */
public class AdRequest {
    public int retryLimit;

    public int getRetryLimit() {
        return retryLimit;
    }
}
