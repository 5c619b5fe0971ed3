/*
 * Runnable carrying the activity, a String, an int and a String into its native run; the values
 * are final, and class loading first calls t8obGCBRSN.classesInit0 with its number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class StringIntStringTask implements Runnable {
    public final UnityBridgeActivity activity;
    public final String first;
    public final int second;
    public final String third;

    static {
        t8obGCBRSN.classesInit0(677);
    }

    public StringIntStringTask(UnityBridgeActivity activity, String first, int second, String third) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public native void run();
}
