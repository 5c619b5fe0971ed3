package com.tencent.libavif;

import android.graphics.Bitmap;

/**
 * Stand-in for Tencent's libavif decoded image (its native decoder is not in the project or on
 * Maven Central). Called members only, as ads.core.ImageDecoder uses them; without a decoder
 * there are no pixels, so getBitmap returns null.
 */
public class AvifImage {
    AvifImage() {
    }

    public Bitmap getBitmap(boolean copy) {
        return null;
    }

    public void destroy() {
    }
}
