package com.vivo.mobilead.antifraud.report;

/**
 * Settings the anti-fraud server sends back.
 */
public final class ServerConfig {
    private int retryLimit;
    private boolean enabled = true;

    public int getRetryLimit() {
        return retryLimit;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
