package com.adsdk.core.nativebridge;

/**
 * The source of an ad a view reports on (AdBannerView.o0O0o0oo).
 */
public class AdSource {
}
