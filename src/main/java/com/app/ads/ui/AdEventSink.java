package com.app.ads.ui;

/**
 * The same click sink as com.adsdk.core.ads.AdEventSink, under the name the banner, loading,
 * policy and splash views import.
 */
public interface AdEventSink extends com.adsdk.core.ads.AdEventSink {
}
