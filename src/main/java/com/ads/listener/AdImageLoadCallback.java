/*
 * Image loader callback tied to one SplashAdView and one target ImageView, both fixed at
 * construction, with the loader's results handled by two native methods.
 */
package com.ads.listener;

import imagecache.ImageLoader;

import android.graphics.Bitmap;
import android.support.util.t8obGCBRSN;
import android.widget.ImageView;

public class AdImageLoadCallback implements ImageLoader.ImageResultCallback {
    public final SplashAdView adHost;

    public final ImageView imageView;

    static {
        t8obGCBRSN.classes2Init0(201);
    }

    public AdImageLoadCallback(SplashAdView adHost, ImageView imageView) {
        this.adHost = adHost;
        this.imageView = imageView;
    }

    /**
     * Receives a string id and a path string from the loader.
     */
    @Override
    public native void Oo0o0O0(String id, String path);

    @Override
    public native void ooOOOO0(String id, Bitmap bitmap);
}
