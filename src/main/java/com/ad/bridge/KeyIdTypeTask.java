/*
 * Runnable bundling a string key, two ints and a text string, all final, so the native run body
 * sees exactly the values given to the constructor.
 */
package com.ad.bridge;

import android.support.util.t8obGCBRSN;

public class KeyIdTypeTask implements Runnable {
    static {
        t8obGCBRSN.classesInit0(217);
    }

    public final String key;
    public final int id;
    public final int type;
    public final String text;

    public KeyIdTypeTask(String key, int id, int type, String text) {
        this.key = key;
        this.id = id;
        this.type = type;
        this.text = text;
    }

    @Override
    public native void run();
}
