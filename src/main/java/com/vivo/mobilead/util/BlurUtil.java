package com.vivo.mobilead.util;

import android.graphics.Bitmap;

/**
 * Blurs a picture (a box blur on a scaled copy) for an ad's background.
 */
public class BlurUtil {

    public interface BlurCallback {
        void onBlurred(Bitmap blurredBitmap);

        void onFailed();
    }

    /**
     * Scales the picture by scale, blurs it with the given radius (px) and hands the result on.
     */
    public static void blur(Bitmap source, float scale, int radius, BlurCallback callback) {
        if (callback == null) {
            return;
        }
        if (source == null || source.isRecycled() || scale <= 0) {
            callback.onFailed();
            return;
        }
        try {
            int width = Math.max(1, Math.round(source.getWidth() * scale));
            int height = Math.max(1, Math.round(source.getHeight() * scale));
            Bitmap bitmap = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            int[] out = new int[pixels.length];
            boxBlur(pixels, out, width, height, radius, true);
            boxBlur(out, pixels, width, height, radius, false);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            callback.onBlurred(bitmap);
        } catch (Throwable e) {
            callback.onFailed();
        }
    }

    // One pass of the blur along rows (horizontal) or columns: each pixel is the mean of its neighbours within radius.
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = horizontal ? in[line * width + k] : in[k * width + line];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    count++;
                }
                int index = horizontal ? line * width + i : i * width + line;
                out[index] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
            }
        }
    }
}
