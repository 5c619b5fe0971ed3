/*
 * Runnable over a raw HashMap stored by reference, not copied, so caller edits before run are
 * seen.
 */
package com.ad.bridge;

import android.support.util.t8obGCBRSN;

import java.util.HashMap;

public class MapRunnable implements Runnable {
    static {
        t8obGCBRSN.classesInit0(230);
    }

    public final HashMap map;

    public MapRunnable(HashMap hashMap) {
        this.map = hashMap;
    }

    @Override
    public native void run();
}
