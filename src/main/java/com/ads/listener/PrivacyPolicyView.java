/*
 * Privacy and guide ad view on AdBannerView with many view and counter fields, none of which its
 * Java code assigns. Three private handlers report clicks to adConfig, each with its own
 * GuideType, and the remaining hooks and helpers are native.
 */
package com.ads.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util.t8obGCBRSN;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.adsource.NativeAdData;
import com.example.ads.nativead.GuideType;
import com.ads.banner.AdBannerView;
import com.example.ads.nativead.NativeAdImpl;
import com.adsdk.nativebridge.AdViewHost;

/**
 * 隐私政策
 */
public class PrivacyPolicyView extends AdBannerView {
    public TextView titleView;
    public int layoutState;
    public ImageView logoView;
    public TextView descriptionText;
    public int pageIndex;
    public TextView ctaText;
    public int counter;
    public Bitmap cachedBitmap;
    public NativeAdData nativeAd;
    public int visibleState;
    public ViewGroup contentContainer;
    public int retryCount;
    public TextView introTextView;
    public LinearLayout buttonLayout;
    public int adFlag;
    public TextView privacyTextView;
    public TextView footerText;
    public TextView permissionTextView;
    public TextView headerText;
    public int scrollOffset;
    public ImageView iconView;
    public int buttonState;
    public TextView actionText;

    static {
        t8obGCBRSN.classes2Init0(271);
    }

    /**
     * The constructor only hands the context and ad unit to the superclass; every field here
     * starts null or zero.
     */
    public PrivacyPolicyView(@NonNull Context context, @NonNull NativeAdImpl adView) {
        super(context, adView);
    }

    /**
     * The three handlers differ only in the GuideType sent: PERMISSION, INTRODUCE or PRIVACY, with
     * the clicked view passed on unchanged. The inherited adConfig must be non-null when any of
     * them runs, or the call throws a NullPointerException.
     */
    private void onPermissionClick(View view) {
        this.adConfig.onViewClick(GuideType.PERMISSION, view);
    }

    private void onIntroClick(View view) {
        this.adConfig.onViewClick(GuideType.INTRODUCE, view);
    }

    private void onPrivacyClick(View view) {
        this.adConfig.onViewClick(GuideType.PRIVACY, view);
    }

    @Override
    public native void O0o0OOoo(Bitmap bitmap);

    /**
     * O0ooOo0, O0ooo0, o0OOOo0 and ooooo0O0 are final, native and not overrides, so they are this
     * class's own steps rather than AdBannerView hooks.
     */
    public final native void O0ooOo0();

    public final native void O0ooo0();

    @Override
    public native boolean OOO0O0O();

    @Override
    public native void OOO0o0OO(View view);

    @Override
    public native void Oo0o0O0();

    @Override
    public native void OooOO();

    @Override
    public native void o0O0o0oo(AdViewHost adHolder, String message);

    public final native void o0OOOo0();

    @Override
    public native String oOOo0O0();

    /**
     * Takes an ad and a bitmap together, matching the types of the nativeAd and cachedBitmap
     * fields.
     */
    public final native void ooooo0O0(NativeAdData nativeAd, Bitmap bitmap);
}
