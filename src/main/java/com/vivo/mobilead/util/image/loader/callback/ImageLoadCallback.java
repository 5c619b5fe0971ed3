package com.vivo.mobilead.util.image.loader.callback;

import android.graphics.Bitmap;

import com.vivo.mobilead.model.VivoAdError;

import java.io.File;

/**
 * Result of an image load. The loader calls onSuccess/onFail; callers override the name they
 * use (onBitmapLoaded/onImageLoaded/onLoaded for a picture, onBytesLoaded/onGifLoaded for
 * GIF bytes, onLoadFailed for an error), and each name hands on to the next.
 */
public class ImageLoadCallback {
    public void onSuccess(String url, Bitmap bitmap) {
        onBitmapLoaded(url, bitmap);
    }

    public void onSuccess(String url, byte[] bytes, File file) {
        onBytesLoaded(url, bytes, file);
    }

    public void onFail(VivoAdError error) {
        onLoadFailed(error);
    }

    public void onBitmapLoaded(String url, Bitmap bitmap) {
        onImageLoaded(url, bitmap);
    }

    public void onImageLoaded(String url, Bitmap bitmap) {
        onLoaded(url, bitmap);
    }

    public void onLoaded(String url, Bitmap bitmap) {
    }

    public void onBytesLoaded(String url, byte[] bytes, File file) {
        onGifLoaded(url, bytes, file);
    }

    public void onGifLoaded(String url, byte[] bytes, File file) {
    }

    public void onLoadFailed(VivoAdError error) {
    }
}
