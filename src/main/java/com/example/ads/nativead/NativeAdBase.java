package com.example.ads.nativead;

/**
 * A native ad the ad manager loads and shows (AdManager2).
 */
public class NativeAdBase {
}
