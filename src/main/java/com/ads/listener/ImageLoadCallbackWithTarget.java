/*
 * Image loader callback that carries an AdViewHost, the ad's AspectRatio data and the ImageView to
 * fill; the loader reports a string id plus either a path or a Bitmap to the two native methods.
 */
package com.ads.listener;

import imagecache.ImageLoader;

import android.graphics.Bitmap;
import android.support.util.t8obGCBRSN;
import android.widget.ImageView;

import com.media.AspectRatio;

public class ImageLoadCallbackWithTarget implements ImageLoader.ImageResultCallback {
    public final AdViewHost adHost;
    public final AspectRatio adData;
    public final ImageView imageView;

    static {
        t8obGCBRSN.classes2Init0(134);
    }

    public ImageLoadCallbackWithTarget(AdViewHost adHost, AspectRatio adData, ImageView imageView) {
        this.adHost = adHost;
        this.adData = adData;
        this.imageView = imageView;
    }

    @Override
    public native void Oo0o0O0(String id, String path);

    @Override
    public native void ooOOOO0(String id, Bitmap bitmap);
}
