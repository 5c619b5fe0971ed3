/*
 * Holds one ad and its parts: materials, app info, template, video, float layers, source info, and
 * display and content settings. Several getters are aliases: getMaterial, getAdMaterial2 and
 * getMaterialInfo return the same AdMaterial2, and getWebConfig and getWebClientConfig return the
 * same int. Two members compute their result rather than read a field: getIconUrl asks AdUtils and
 * isAppAd asks AdValidator, each passing this ad. String fields start as "", but every part object
 * except AdConfig starts null, so callers must check for null.
 */
package com.vivo.ad.model;

/**
 * One ad as the server gave it.
 */
public class AdModel {
    /**
     * One object behind three getters; getMaterialInfo exposes only its inherited picture and text
     * lists.
     */
    private AdMaterial2 material;
    private AdMaterial adMaterial;
    private AdAppInfo appInfo;
    private AdTemplate template;
    /**
     * The only part created up front, so getAdConfig returns non-null unless setAdConfig stores
     * null.
     */
    private AdConfig adConfig = new AdConfig();
    private int webConfig;
    private AdVideo video;
    /**
     * Float-layer configs grouped under Integer keys. The LinkedHashMap keeps the keys in
     * insertion order, and each key holds a LinkedList of configs. The map is null until set.
     */
    private java.util.LinkedHashMap<Integer, java.util.LinkedList<FloatLayerConfig>> floatLayerConfigs;
    private AdSourceInfo sourceInfo;
    /**
     * A second source info alongside sourceInfo; neither one has a setter here.
     */
    private AdSourceInfo fallbackSourceInfo;
    private boolean showAppScore;
    private String buttonColor = "";
    /**
     * Starts empty, and getTrackUrls returns this list itself rather than a copy.
     */
    private java.util.List<String> trackUrls = new java.util.ArrayList<>();
    private String adId = "";
    private String token = "";
    private int adType;
    private int adStyle;
    private String title = "";
    private String description = "";
    private String linkUrl = "";
    private String coverImage = "";
    private String sourceAvatar = "";
    private String backgroundImageUrl = "";
    private boolean blurSize;
    private AdContentData contentData;
    private AdMediaInfo mediaInfo;
    /**
     * Becomes true through markClicked; no call shown sets it back to false.
     */
    private boolean clicked;
    private long showTime;
    private long exposureTime;
    /**
     * Unlike the other strings, id starts null rather than "".
     */
    private String id;

    public AdModel() {
    }

    // One entry of the server's ad list. The field names it is read by are hidden strings in this
    // build, so the ad keeps its defaults.
    public AdModel(org.json.JSONObject json) {
    }

    public AdMaterial2 getMaterial() {
        return material;
    }

    public AdMaterial2 getAdMaterial2() {
        return material;
    }

    public AdMaterialInfo getMaterialInfo() {
        return material;
    }

    public void setMaterial(AdMaterial2 material) {
        this.material = material;
    }

    public AdMaterial getAdMaterial() {
        return adMaterial;
    }

    public void setAdMaterial(AdMaterial adMaterial) {
        this.adMaterial = adMaterial;
    }

    public AdAppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AdAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public AdTemplate getTemplate() {
        return template;
    }

    public void setTemplate(AdTemplate template) {
        this.template = template;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public int getWebConfig() {
        return webConfig;
    }

    public int getWebClientConfig() {
        return webConfig;
    }

    public java.util.List<String> getTrackUrls() {
        return trackUrls;
    }

    public AdVideo getVideo() {
        return video;
    }

    public void setVideo(AdVideo video) {
        this.video = video;
    }

    public java.util.LinkedHashMap<Integer, java.util.LinkedList<FloatLayerConfig>> getFloatLayerConfigs() {
        return floatLayerConfigs;
    }

    public void setFloatLayerConfigs(java.util.LinkedHashMap<Integer, java.util.LinkedList<FloatLayerConfig>> floatLayerConfigs) {
        this.floatLayerConfigs = floatLayerConfigs;
    }

    public AdSourceInfo getSourceInfo() {
        return sourceInfo;
    }

    public AdSourceInfo getFallbackSourceInfo() {
        return fallbackSourceInfo;
    }

    public boolean isShowAppScore() {
        return showAppScore;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getToken() {
        return token;
    }

    public int getAdType() {
        return adType;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /** The icon of the ad's app. */
    public String getIconUrl() {
        // Not read from a field: the value comes from AdUtils.getIconUrl applied to this whole ad.
        return com.vivo.mobilead.util.AdUtils.getIconUrl(this);
    }

    /** The page a click opens; empty when the ad opens its end card or app instead. */
    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getSourceAvatar() {
        return sourceAvatar;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    /** Whether the ad's picture comes at the size its blurred background needs (loaded fresh, not from the cache). */
    public boolean hasBlurSize() {
        return blurSize;
    }

    public AdContentData getContentData() {
        return contentData;
    }

    public void setContentData(AdContentData contentData) {
        this.contentData = contentData;
    }

    public AdMediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public boolean isAppAd() {
        // Not stored: AdValidator.isAppAd decides it from this ad on each call.
        return com.vivo.mobilead.util.AdValidator.isAppAd(this);
    }

    /**
     * One-way flag: no method of this class clears it.
     */
    public void markClicked() {
        clicked = true;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public void setExposureTime(long exposureTime) {
        this.exposureTime = exposureTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
