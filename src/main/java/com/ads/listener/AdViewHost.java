/*
 * Ad host view on AdBannerView that holds icon, content, title, description and call-to-action
 * widgets, a cached bitmap and counters in public fields. Static accessors expose the icon and
 * content views and the inherited eventSink and adRequest. They also let outside code store a
 * cached bitmap or run the native text method O0O0O0oo. Rendering, clicks and the AdBannerView
 * overrides are native.
 */
package com.ads.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util.t8obGCBRSN;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.admodel.NativeAd;
import com.adsdk.core.ads.AdEventSink;
import com.ads.banner.AdBannerView;
import com.adsdk.nativebridge.AdRequest;
import com.adsdk.core.nativebridge.AdSource;

public class AdViewHost extends AdBannerView {
    public ImageView iconView;
    public Bitmap cachedBitmap;
    public View contentView;
    public TextView titleText;
    public TextView descText;
    public NativeAd adItem;
    public int visibleState;
    public int retryCount;
    public LinearLayout actionRow;
    public TextView ctaText;

    static {
        // Registers this class's native methods.
        t8obGCBRSN.classes2Init0(4);
    }

    public AdViewHost(@NonNull Context context, @NonNull AdEventSink eventSink) {
        super(context, eventSink);
    }

    public static ImageView getIconView(AdViewHost host) {
        return host.iconView;
    }

    public static View getContentView(AdViewHost host) {
        return host.contentView;
    }

    /**
     * getEventSink, eventSinkOf, getSink and sinkOf all return the same inherited eventSink field.
     */
    public static AdEventSink getEventSink(AdViewHost host) {
        return host.eventSink;
    }

    public static AdEventSink eventSinkOf(AdViewHost host) {
        return host.eventSink;
    }

    /**
     * getAdRequest and adRequestOf both return the inherited adRequest.
     */
    public static AdRequest getAdRequest(AdViewHost host) {
        return host.adRequest;
    }

    public static AdEventSink getSink(AdViewHost host) {
        return host.eventSink;
    }

    public static AdRequest adRequestOf(AdViewHost host) {
        return host.adRequest;
    }

    /**
     * Static bridge to the final native O0O0O0oo; it passes the text in and returns that method's
     * result unchanged.
     */
    public static String resolveText(AdViewHost host, String text) {
        return host.O0O0O0oo(text);
    }

    /**
     * Assigns cachedBitmap and returns the same bitmap, so a caller can store and use it in one
     * expression.
     */
    public static Bitmap setCachedBitmap(AdViewHost host, Bitmap bitmap) {
        host.cachedBitmap = bitmap;
        return bitmap;
    }

    public static AdEventSink sinkOf(AdViewHost host) {
        return host.eventSink;
    }

    public final native String O0O0O0oo(String text);

    public final native void O0o0OOo0();

    @Override
    public native void O0o0OOoo(Bitmap bitmap);

    @Override
    public native boolean OOO0O0O();

    @Override
    public native void OOO0o0OO(View parentView);

    public final native void OOO0oO0(TextView textView);

    @Override
    public native void Oo0o0O0();

    @Override
    public native void OooOO();

    @Override
    public native void o0O0o0oo(AdSource source, String message);

    public final native void o0oooO(NativeAd ad, Bitmap bitmap);

    @Override
    public native String oOOo0O0();
}
