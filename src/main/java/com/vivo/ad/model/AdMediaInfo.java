package com.vivo.ad.model;

/**
 * The picture of an ad's media.
 */
public class AdMediaInfo {
    private String imageUrl = "";

    public String getImageUrl() {
        return imageUrl;
    }
}
