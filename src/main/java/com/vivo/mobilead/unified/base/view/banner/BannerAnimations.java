/*
 * Holds the banner image that the entry animation moves. The static getter returns null for a null
 * holder instead of throwing.
 */
package com.vivo.mobilead.unified.base.view.banner;

/**
 * The views a banner animates.
 */
public class BannerAnimations {
    private final BannerImageView bannerImage;

    public BannerAnimations(BannerImageView bannerImage) {
        this.bannerImage = bannerImage;
    }

    public static BannerImageView getBannerImage(BannerAnimations animations) {
        return animations == null ? null : animations.bannerImage;
    }
}
