/*
 * Abstract FrameLayout base for the self-rendered ad views. It keeps the click sink, the request
 * and a bitmap in public fields that subclasses read directly. Each subclass must implement the
 * five abstract methods, and every other method has an empty or false default.
 */
package com.ads.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adsdk.core.ads.AdEventSink;
import com.adsdk.core.nativebridge.AdSource;
import com.adsdk.nativebridge.AdRequest;
import com.adsdk.nativebridge.AdViewHost;
import com.adsdk.core.ui.banner.AdLoadResult;
import com.app.ads.model.AdConfig;

/**
 * Base of the self-rendered ad views. The views read the click sink as eventSink or adConfig: both
 * hold the sink the view is made with. The request is read as adRequest or adParam.
 */
public abstract class AdBannerView extends FrameLayout implements AdViewActions {
    public AdEventSink eventSink;
    public AdEventSink adConfig;
    /**
     * The constructor sets neither request field, so both stay null until something assigns them.
     */
    public AdRequest adRequest;
    public AdRequest adParam;
    public Bitmap adBitmap;

    public AdBannerView(Context context, AdEventSink eventSink) {
        super(context);
        this.eventSink = eventSink;
        this.adConfig = eventSink;
    }

    public abstract void O0o0OOoo(Bitmap bitmap);

    public abstract boolean OOO0O0O();

    public abstract void OOO0o0OO(View parent);

    public abstract void OooOO();

    public abstract String oOOo0O0();

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean oOOoOO() {
        return false;
    }

    public void OooOo0(AdConfig config) {
    }

    public void o0O0o0oo(AdConfig config, String message) {
    }

    public void o0O0o0oo(AdSource source, String message) {
    }

    public void o0O0o0oo(AdViewHost host, String message) {
    }

    public void ooO0O(int state) {
    }

    public void o0o0o0(TextView textView) {
    }

    /**
     * The four AdViewActions methods do nothing here, so a subclass overrides only the ones it
     * needs.
     */
    @Override
    public void Oo0o0O0() {
    }

    @Override
    public void OooOo0(AdViewHost host) {
    }

    @Override
    public void onClick() {
    }

    @Override
    public void ooOOOO0(AdLoadResult result) {
    }
}
