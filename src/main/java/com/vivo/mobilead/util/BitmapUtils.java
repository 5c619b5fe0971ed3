/*
 * Loads a picture from the app's assets by file name and decodes it with BitmapFactory;
 * getDrawable wraps that bitmap with the context's resources. The four other methods forward to
 * these two, so every path gives null for a null context, an empty name, a missing asset or a
 * failed decode.
 */
package com.vivo.mobilead.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.InputStream;

/**
 * Pictures the SDK ships as assets, read by name; a missing one gives null.
 */
public class BitmapUtils {
    public static Bitmap getBitmap(Context context, String name) {
        if (context == null || TextUtils.isEmpty(name)) {
            return null;
        }
        InputStream in = null;
        try {
            in = context.getAssets().open(name);
            // decodeStream may itself return null for data it cannot decode, which callers see the
            // same way as a missing asset.
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        } finally {
            // Closes an opened stream whether decoding worked or not; a close error is dropped so
            // it cannot replace the result.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static Drawable getDrawable(Context context, String name) {
        Bitmap bitmap = getBitmap(context, name);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    public static Bitmap getAssetBitmap(Context context, String name) {
        return getBitmap(context, name);
    }

    public static Bitmap loadBitmap(Context context, String name) {
        return getBitmap(context, name);
    }

    public static Drawable getAssetDrawable(Context context, String name) {
        return getDrawable(context, name);
    }

    public static Drawable loadDrawable(Context context, String name) {
        return getDrawable(context, name);
    }
}
