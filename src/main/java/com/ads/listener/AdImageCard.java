/*
 * Image-based ad card on AdBannerView that keeps the ad, a slot index and left and right
 * ImageViews inside a container. Everything it does is native, including its overrides of
 * base-class methods.
 */
package com.ads.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util.t8obGCBRSN;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.admodel.NativeAd;
import com.adsdk.core.ads.AdEventSink;
import com.ads.banner.AdBannerView;

public class AdImageCard extends AdBannerView {
    public NativeAd adItem;
    public int slotIndex;
    public View imageContainer;
    public ImageView rightImageView;
    public ImageView leftImageView;

    static {
        // Registers this class's native methods.
        t8obGCBRSN.classes2Init0(14);
    }

    /**
     * Does nothing beyond the super call, so the views and ad start null and slotIndex starts at
     * 0.
     */
    public AdImageCard(@NonNull Context context, AdEventSink eventSink) {
        super(context, eventSink);
    }

    @Override
    public native void O0o0OOoo(Bitmap bitmap);

    @Override
    public native boolean OOO0O0O();

    @Override
    public native void OOO0o0OO(View parentView);

    @Override
    public native void Oo0o0O0();

    @Override
    public native void OooOO();

    @Override
    public native String oOOo0O0();
}
