/*
 * Receives image-loading results from ImageLoader and hands them to native code. It keeps the
 * ImageAdHandler that created it and the NativeAdImpl the image belongs to, so the native handlers
 * can reach both.
 */
package com.ads.nativebridge;

import imagecache.ImageLoader;

import android.graphics.Bitmap;
import android.support.util.t8obGCBRSN;

import com.example.ads.nativead.NativeAdImpl;

public class ImageLoadListener implements ImageLoader.ImageCallback {
    public final NativeAdImpl callback;
    public final ImageAdHandler host;

    // Binds the native implementations of this class's methods.
    static {
        t8obGCBRSN.classesInit0(515);
    }

    public ImageLoadListener(ImageAdHandler host, NativeAdImpl callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public native void onFileReady(String url, String filePath);

    @Override
    public native void onBitmapReady(String url, Bitmap bitmap);
}
