package com.adsdk.core.ads;

/**
 * Layout spec of an ad card (returned by AdCardView's native code).
 */
public class AdViewSpec {
}
