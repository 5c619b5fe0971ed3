/*
 * ImageCache callback carrying a privacy view, an ad and a target ImageView, so its two native
 * methods can act on them once an image request finishes.
 */
package com.ads.listener;

import imagecache.ImageCache;

import android.graphics.Bitmap;
import android.support.util.t8obGCBRSN;
import android.widget.ImageView;

import com.adsource.NativeAdData;

public class ImageLoadCallback implements ImageCache.ImageCallback {
    public final PrivacyPolicyView privacyView;
    public final NativeAdData nativeAd;
    /**
     * All three fields are final and set only in the constructor, so each callback stays tied to
     * the objects it was created with.
     */
    public final ImageView imageView;

    static {
        t8obGCBRSN.classes2Init0(40);
    }

    public ImageLoadCallback(PrivacyPolicyView privacyView, NativeAdData nativeAd, ImageView imageView) {
        this.privacyView = privacyView;
        this.nativeAd = nativeAd;
        this.imageView = imageView;
    }

    @Override
    public native void Oo0o0O0(String fp, String cached);

    @Override
    public native void ooOOOO0(String url, Bitmap bitmap);
}
