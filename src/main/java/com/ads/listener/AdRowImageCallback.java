/*
 * Image cache callback for AdRowView that carries the row, its ad item and the destination
 * ImageView into two native callbacks: one gets a URL with a file path, the other a URL with a
 * Bitmap.
 */
package com.ads.listener;

import imagecache.ImageCache;

import android.graphics.Bitmap;
import android.support.util.t8obGCBRSN;
import android.widget.ImageView;

import com.admodel.NativeAd;

public class AdRowImageCallback implements ImageCache.ImageCallback {
    public final AdRowView rowView;
    public final NativeAd adItem;
    public final ImageView imageView;

    static {
        // Registers this class's native methods.
        t8obGCBRSN.classes2Init0(2);
    }

    public AdRowImageCallback(AdRowView rowView, NativeAd adItem, ImageView imageView) {
        this.rowView = rowView;
        this.adItem = adItem;
        this.imageView = imageView;
    }

    @Override
    public native void Oo0o0O0(String url, String filePath);

    @Override
    public native void ooOOOO0(String url, Bitmap bitmap);
}
