package com.vivo.mobilead.unified.banner;

/**
 * A banner ad of the ad SDK, kept by BannerAdManager per request.
 */
public class UnifiedVivoBannerAd {
}
