package com.vivo.mobilead.model;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Result of one image load: a bitmap, or the bytes (and cache file) of a GIF, or an error.
 */
public class LoadResult {
    public Bitmap bitmap;
    public byte[] bytes;
    public File file;
    public VivoAdError error;
}
