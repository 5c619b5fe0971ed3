/*
 * Holds two display flags of an ad, both false at first. Only cookie access has a setter, so
 * hideTopPadding stays false in the code shown.
 */
package com.vivo.ad.model;

/**
 * Display settings of an ad.
 */
public class AdConfig {
    private boolean cookieAccessEnabled;
    private boolean hideTopPadding;

    public boolean isCookieAccessEnabled() {
        return cookieAccessEnabled;
    }

    public void setCookieAccessEnabled(boolean cookieAccessEnabled) {
        this.cookieAccessEnabled = cookieAccessEnabled;
    }

    public boolean hideTopPadding() {
        return hideTopPadding;
    }
}
