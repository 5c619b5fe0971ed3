package com.vivo.ad.model;

/**
 * The H5 template of an ad: the page's address and the ad data handed to the page.
 */
public class AdTemplate {
    private String url = "";
    private String adData = "";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAdData() {
        return adData;
    }

    public void setAdData(String adData) {
        this.adData = adData;
    }
}
