/*
 * Native ad view built on AdBannerView; the constructor only passes the context and ad unit to the
 * superclass, and every overridden hook plus oo0oO runs as native code.
 */
package com.ads.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util.t8obGCBRSN;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.adsource.NativeAdData;
import com.ads.banner.AdBannerView;
import com.example.ads.nativead.NativeAdImpl;
import com.adsdk.nativebridge.AdViewHost;

import codec.StringDecoderA;

/**
 * 原生广告视图
 */
public class NativeAdView extends AdBannerView
{
    /**
     * Public, static and mutable, so one change affects every instance that reads it.
     */
    public static int defaultDelayMillis = 100;
    /**
     * Final and assigned only in the static block, after classes2Init0 has run.
     */
    public static final String cacheKey;
    /**
     * This class's Java code never assigns these fields; they stay null until the native methods
     * or other code set them.
     */
    public ViewGroup adContainer;
    public TextView titleView;
    public RelativeLayout contentLayout;
    public NativeAdData nativeAd;
    public Bitmap adImage;
    public LinearLayout footerLayout;

    static {
        // 先注册本类的本地方法，再解码常量
        t8obGCBRSN.classes2Init0(29);
        cacheKey = StringDecoderA.decode(new byte[]{}, 63);
    }

    public NativeAdView(@NonNull Context context, NativeAdImpl adView) {
        super(context, adView);
    }

    @Override
    public native void O0o0OOoo(Bitmap bitmap);

    @Override
    public native boolean OOO0O0O();

    @Override
    public native void OOO0o0OO(View view);

    @Override
    public native void Oo0o0O0();

    @Override
    public native void OooOO();

    @Override
    public native void o0O0o0oo(AdViewHost host, String message);

    @Override
    public native void o0o0o0(TextView textView);

    @Override
    public native String oOOo0O0();

    /**
     * Final and not an override, so subclasses cannot replace it, unlike the hooks above.
     */
    public final native void oo0oO(FrameLayout container, Bitmap bitmap);
}
