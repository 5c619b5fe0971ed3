/*
 * Runnable carrying the activity, two ints and then a String into its native run; values are fixed
 * at construction, and class loading first calls t8obGCBRSN.classesInit0.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class IntIntStringTask implements Runnable {
    public final UnityBridgeActivity activity;
    public final int first;
    public final int second;
    public final String third;

    static {
        t8obGCBRSN.classesInit0(695);
    }

    public IntIntStringTask(UnityBridgeActivity activity, int first, int second, String third) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public native void run();
}
