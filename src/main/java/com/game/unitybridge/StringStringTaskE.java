/*
 * Runnable carrying the activity and two Strings into its native run; the compiler cannot catch
 * the two being swapped. Class loading first calls t8obGCBRSN.classesInit0 with its number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class StringStringTaskE implements Runnable {
    public final UnityBridgeActivity activity;
    public final String first;
    public final String second;

    static {
        t8obGCBRSN.classesInit0(382);
    }

    public StringStringTaskE(UnityBridgeActivity activity, String first, String second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public native void run();
}
