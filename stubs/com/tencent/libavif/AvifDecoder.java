package com.tencent.libavif;

/**
 * Stand-in for Tencent's libavif binding (its native decoder is not in the project or on Maven
 * Central). Called members only, as ads.core.ImageDecoder uses them. With no native decoder no
 * image can be read: nextImage reports failure (-1) and getDiag says why, so the caller takes its
 * failure path.
 */
public class AvifDecoder {
    private final int dataLength;

    private AvifDecoder(byte[] data) {
        dataLength = data == null ? 0 : data.length;
    }

    public static AvifDecoder fromByteArray(byte[] data) {
        return new AvifDecoder(data);
    }

    public int nextImage() {
        return -1;
    }

    public String getDiag() {
        return "no AVIF decoder available (" + dataLength + " bytes not decoded)";
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public AvifImage getScaledImage(int width, int height) {
        return new AvifImage();
    }

    public void reset() {
    }

    public void destroy() {
    }
}
