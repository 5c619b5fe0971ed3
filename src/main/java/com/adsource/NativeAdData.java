package com.adsource;

/**
 * Data of a native ad shown by NativeAdView and PrivacyPolicyView.
 */
public class NativeAdData {
}
