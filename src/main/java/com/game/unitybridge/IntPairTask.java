/*
 * Runnable carrying the activity and two ints into its native run; the two ints are easy to swap
 * unnoticed at the call site, and class loading first calls t8obGCBRSN.classesInit0.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class IntPairTask implements Runnable {
    public final UnityBridgeActivity activity;
    public final int first;
    public final int second;

    static {
        t8obGCBRSN.classesInit0(509);
    }

    public IntPairTask(UnityBridgeActivity activity, int first, int second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public native void run();
}
