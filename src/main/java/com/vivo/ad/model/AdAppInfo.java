/*
 * Holds an advertised app's details. Every string field starts as "" and numbers start at 0, so
 * getters return no null unless a setter stores one. Several getters only alias another field:
 * getTitle returns the name, getRating the score, and getCountText the download count. Only some
 * fields have setters; the others keep their defaults in the code shown.
 */
package com.vivo.ad.model;

/**
 * The app an ad offers: name, package, version, size, developer and icon.
 */
public class AdAppInfo {
    private String name = "";
    private String packageName = "";
    private String versionName = "";
    private long size;
    private String developer = "";
    private String iconUrl = "";
    private String sourceText = "";
    private String primaryInfo = "";
    private String secondaryInfo = "";
    private float score;
    private String downloadCount = "";
    private int appType;
    private int displayMode;
    private String downloadUrl = "";
    private String appId = "";
    /**
     * Kept apart from size; getCacheSize documents its unit as KB.
     */
    private long cacheSize;

    public String getName() {
        return name;
    }

    /**
     * Returns the name itself, so setName changes the title too.
     */
    public String getTitle() {
        return getName();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDeveloper() {
        return developer;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSourceText() {
        return sourceText;
    }

    public String getPrimaryInfo() {
        return primaryInfo;
    }

    public void setPrimaryInfo(String primaryInfo) {
        this.primaryInfo = primaryInfo;
    }

    public String getSecondaryInfo() {
        return secondaryInfo;
    }

    public float getScore() {
        return score;
    }

    /**
     * Alias of getScore; it reads 0 while no score is stored.
     */
    public float getRating() {
        return getScore();
    }

    /** How many have downloaded the app, as the store words it. */
    public String getDownloadCount() {
        return downloadCount;
    }

    /**
     * Alias of getDownloadCount, so it returns the store's own wording rather than a number.
     */
    public String getCountText() {
        return getDownloadCount();
    }

    public int getAppType() {
        return appType;
    }

    /** How the app's end card shows; 0 shows no blurred background. */
    public int getDisplayMode() {
        return displayMode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /** Size of the APK in KB, as the download cache compares it. */
    public long getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }
}
