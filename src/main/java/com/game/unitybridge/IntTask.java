/*
 * Runnable that hands the activity and a single int to its native run; class loading first calls
 * t8obGCBRSN.classesInit0 with its number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class IntTask implements Runnable {
    public final UnityBridgeActivity activity;
    public final int value;

    static {
        t8obGCBRSN.classesInit0(392);
    }

    public IntTask(UnityBridgeActivity activity, int value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public native void run();
}
