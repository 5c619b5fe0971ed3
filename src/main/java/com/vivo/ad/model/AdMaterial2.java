/*
 * Extends AdMaterialInfo, so besides its own flags and counts it carries the inherited picture
 * urls and text materials. Exposure exemption, exposure count and flags have no setters and stay
 * false or 0 in the code shown. Cookie access and the click, slide and jump types can be set.
 */
package com.vivo.ad.model;

/**
 * An ad's material settings: its pictures, its exposure count and limit exemption, and cookie access of its pages.
 */
public class AdMaterial2 extends AdMaterialInfo {
    private boolean exposureLimitExempt;
    private int exposureCount;
    /**
     * Separate from AdConfig's cookieAccessEnabled; setting one leaves the other unchanged.
     */
    private boolean cookieAccess;
    private int flags;
    private int clickType;
    private int slideType;
    private int jumpType;

    public boolean isExposureLimitExempt() {
        return exposureLimitExempt;
    }

    public int getExposureCount() {
        return exposureCount;
    }

    public boolean isCookieAccess() {
        return cookieAccess;
    }

    public void setCookieAccess(boolean cookieAccess) {
        this.cookieAccess = cookieAccess;
    }

    public int getFlags() {
        return flags;
    }

    public int getClickType() {
        return clickType;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public int getSlideType() {
        return slideType;
    }

    public void setSlideType(int slideType) {
        this.slideType = slideType;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }
}
