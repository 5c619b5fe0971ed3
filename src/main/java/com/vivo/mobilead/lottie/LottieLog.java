package com.vivo.mobilead.lottie;

/**
 * Marks the sections of a frame's drawing; keeps how deep the open sections are nested.
 */
public class LottieLog {
    private static int depth;

    public static void beginSection(String section) {
        depth++;
    }

    public static void endSection(String section) {
        if (depth > 0) {
            depth--;
        }
    }
}
