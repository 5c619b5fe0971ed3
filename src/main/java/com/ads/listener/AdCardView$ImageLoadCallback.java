/*
 * Image cache callback that carries the card, the ad and the destination ImageView into two native
 * callbacks, so a finished load reaches the right view for the right ad.
 */
package com.ads.listener;

import imagecache.ImageCache;

import android.graphics.Bitmap;
import android.support.util.t8obGCBRSN;
import android.widget.ImageView;

import com.admodel.NativeAd;

public class AdCardView$ImageLoadCallback implements ImageCache.ImageCallback {
    public final AdCardView cardView;
    public final NativeAd ad;
    public final ImageView imageView;

    static {
        // Registers this class's native methods.
        t8obGCBRSN.classes2Init0(187);
    }

    public AdCardView$ImageLoadCallback(AdCardView cardView, NativeAd nativeAd, ImageView imageView) {
        this.cardView = cardView;
        this.ad = nativeAd;
        this.imageView = imageView;
    }

    /**
     * Receives the image URL with a file path, while the callback below receives the URL with a
     * Bitmap.
     */
    @Override
    public native void Oo0o0O0(String url, String filePath);

    @Override
    public native void ooOOOO0(String url, Bitmap bitmap);
}
