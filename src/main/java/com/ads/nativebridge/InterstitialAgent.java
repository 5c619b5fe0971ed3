package com.ads.nativebridge;

/**
 * The interstitial ad agent whose listeners (touch, timer, video state) carry it.
 */
public class InterstitialAgent {
}
