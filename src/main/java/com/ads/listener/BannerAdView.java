/*
 * A banner ad view built on AdBannerView whose layout, image binding, click and size logic run in
 * native methods, while the Java side holds the child views, the ad key, the ad data and the
 * closed flag in public fields. BannerAdClickListener, BannerAdViewClickListener and
 * BannerClickListener each keep a reference to one instance, and the static getAdParam accessors
 * expose the inherited adParam field to code that only holds the view.
 */
package com.ads.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util.t8obGCBRSN;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.media.AspectRatio;
import com.ads.banner.AdBannerView;
import com.app.ads.ui.AdEventSink;
import com.adsdk.nativebridge.AdRequest;

public class BannerAdView extends AdBannerView {
    public ViewGroup container;
    public ImageView adImage;
    public ImageView iconImage;
    public ImageView closeIcon;
    public RelativeLayout bannerLayout;
    public ImageView bannerImage;
    public ImageView logoImage;
    public String adKey;
    public AspectRatio adData;
    /**
     * Starts false on each new instance; nothing on the Java side sets it afterwards.
     */
    public boolean closed = false;

    static {
        t8obGCBRSN.classes2Init0(64);
    }

    public BannerAdView(@NonNull Context context, AdEventSink eventSink) {
        super(context, eventSink);
    }

    /**
     * Each of these eight static accessors returns the same inherited adParam reference, so they
     * are interchangeable and all yield null whenever adParam is unset.
     */
    public static AdRequest getAdParam(BannerAdView view) {
        return view.adParam;
    }

    public static AdRequest getAdParam2(BannerAdView view) {
        return view.adParam;
    }

    public static AdRequest getAdParam3(BannerAdView view) {
        return view.adParam;
    }

    public static AdRequest getAdParam4(BannerAdView view) {
        return view.adParam;
    }

    public static AdRequest getAdParam5(BannerAdView view) {
        return view.adParam;
    }

    public static AdRequest getAdParam6(BannerAdView view) {
        return view.adParam;
    }

    public static AdRequest getAdParam7(BannerAdView view) {
        return view.adParam;
    }

    public static AdRequest getAdParam8(BannerAdView view) {
        return view.adParam;
    }

    @Override
    public native void O0o0OOoo(Bitmap bitmap);

    @Override
    public native boolean OOO0O0O();

    @Override
    public native void OOO0o0OO(View container);

    @Override
    public native void Oo0o0O0();

    @Override
    public native void OooOO();

    /**
     * Both take a string key and return a pair of integers computed natively.
     */
    public native Pair<Integer, Integer> OooO0(String key);

    public native Pair<Integer, Integer> oo0oO(String key);

    @Override
    public native boolean oOOoOO();

    @Override
    public native String oOOo0O0();

    public final native void O0o0OOo0(float scale);

    @Override
    public native void onClick();

    public final native void o0oooO();
}
