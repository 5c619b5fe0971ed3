package com.vivo.mobilead.unified.splash;

/**
 * A splash ad of the ad SDK, kept by SplashAdManager.
 */
public class UnifiedVivoSplashAd {
}
