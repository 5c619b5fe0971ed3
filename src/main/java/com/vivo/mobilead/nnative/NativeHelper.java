package com.vivo.mobilead.nnative;

/**
 * Keeps when an ad was last exposed.
 */
public class NativeHelper {
    static volatile long lastExposureTime;

    public static void onAdExposed() {
        lastExposureTime = System.currentTimeMillis();
    }
}
