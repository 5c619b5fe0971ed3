package com.vivo.ad.model;

/**
 * One ad as the server gave it.
 */
public class AdModel {
    private AdMaterial2 material;
    private AdMaterial adMaterial;
    private AdAppInfo appInfo;
    private AdTemplate template;
    private AdConfig adConfig;
    private int webConfig;
    private AdVideo video;
    private java.util.LinkedHashMap<Integer, java.util.LinkedList<FloatLayerConfig>> floatLayerConfigs;
    private AdSourceInfo sourceInfo;
    private AdSourceInfo fallbackSourceInfo;
    private boolean showAppScore;
    private String buttonColor = "";
    private java.util.List<String> trackUrls = new java.util.ArrayList<>();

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

    public void setWebConfig(int webConfig) {
        this.webConfig = webConfig;
    }

    public java.util.List<String> getTrackUrls() {
        return trackUrls;
    }

    public void setTrackUrls(java.util.List<String> trackUrls) {
        this.trackUrls = trackUrls;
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

    public void setSourceInfo(AdSourceInfo sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    public AdSourceInfo getFallbackSourceInfo() {
        return fallbackSourceInfo;
    }

    public void setFallbackSourceInfo(AdSourceInfo fallbackSourceInfo) {
        this.fallbackSourceInfo = fallbackSourceInfo;
    }

    public boolean isShowAppScore() {
        return showAppScore;
    }

    public void setShowAppScore(boolean showAppScore) {
        this.showAppScore = showAppScore;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }
}
