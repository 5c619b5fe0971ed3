package com.tencent.libavif;

import android.graphics.Bitmap;

/** Stand-in for a frame decoded by the libavif wrapper. */
public class AvifImage {
    private Bitmap bitmap;

    AvifImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap(boolean copy) {
        return copy && bitmap != null ? bitmap.copy(bitmap.getConfig(), false) : bitmap;
    }

    public void destroy() {
        bitmap = null;
    }
}
