package com.example.ads.nativead;

import android.view.View;

import com.adsdk.core.ads.AdEventSink;
import com.adsdk.nativebridge.AdExtras;

/**
 * A native ad that also takes the clicks of the view showing it: they are passed on to the
 * listener set with setEventSink.
 */
public class NativeAdImpl extends NativeAdBase implements AdEventSink {
    private final AdExtras extras = new AdExtras();
    private AdEventSink eventSink;

    public AdExtras getExtras() {
        return extras;
    }

    public void setEventSink(AdEventSink sink) {
        eventSink = sink;
    }

    @Override
    public void onViewClick(GuideType type, View view) {
        if (eventSink != null) {
            eventSink.onViewClick(type, view);
        }
    }
}
