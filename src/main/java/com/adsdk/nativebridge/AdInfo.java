/*
 * Carries one ad's descriptive fields. The constructor fills id, title, description and image URL,
 * while appId, subtitle and pageUrl stay null and adType stays 0 until set elsewhere. setInfo,
 * getAdId and getTitle run in native code.
 */
package com.adsdk.nativebridge;

import android.support.util.t8obGCBRSN;

/**
 * 广告信息
 */
public class AdInfo {
    public native void setInfo(String adId, String title, String description, int adType);
    public String appId;
    public String subtitle;
    public int adType;
    public String pageUrl;
    public String adId;
    public String title;
    public String description;
    public String imageUrl;

    static {
        t8obGCBRSN.classes2Init0(120);
    }

    public AdInfo(String adId, String title, String description, String imageUrl) {
        this.adId = adId;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    public native String getAdId();
    public native String getTitle();
}
