/*
 * Runnable carrying the activity, three ints and then a String into its native run; the adjacent
 * ints swap without a compile error, and class loading first calls t8obGCBRSN.classesInit0.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class IntStringTask implements Runnable {
    public final UnityBridgeActivity activity;
    public final int first;
    public final int second;
    public final int third;
    public final String fourth;

    static {
        t8obGCBRSN.classesInit0(220);
    }

    public IntStringTask(UnityBridgeActivity activity, int first, int second, int third, String fourth) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public native void run();
}
