/*
 * Runnable carrying the activity, one int and one String into its native run; the values are
 * final, and class loading first calls t8obGCBRSN.classesInit0.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class IntStringTaskC implements Runnable {
    public final UnityBridgeActivity activity;
    public final int first;
    public final String second;

    static {
        t8obGCBRSN.classesInit0(251);
    }

    public IntStringTaskC(UnityBridgeActivity activity, int first, String second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public native void run();
}
