package com.tencent.libavif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Stand-in for the libavif decoder wrapper, whose native AVIF codec is not part of the project.
 * It hands the bytes to Android's BitmapFactory: nextImage() returns 0 when they decode and 1
 * (with a reason in getDiag()) when they don't.
 */
public class AvifDecoder {
    private final byte[] data;
    private Bitmap frame;
    private String diag = "";

    private AvifDecoder(byte[] data) {
        this.data = data;
    }

    public static AvifDecoder fromByteArray(byte[] data) {
        return new AvifDecoder(data);
    }

    public int nextImage() {
        frame = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (frame == null) {
            diag = "undecodable image data";
            return 1;
        }
        return 0;
    }

    public String getDiag() {
        return diag;
    }

    public int getWidth() {
        return frame == null ? 0 : frame.getWidth();
    }

    public int getHeight() {
        return frame == null ? 0 : frame.getHeight();
    }

    public AvifImage getScaledImage(int width, int height) {
        return new AvifImage(frame == null ? null : Bitmap.createScaledBitmap(frame, Math.max(1, width), Math.max(1, height), true));
    }

    public void reset() {
        frame = null;
        diag = "";
    }

    public void destroy() {
        frame = null;
    }
}
