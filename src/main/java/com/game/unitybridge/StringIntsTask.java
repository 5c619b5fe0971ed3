/*
 * Runnable carrying the activity, a String and three ints into its native run; the three ints can
 * be misordered without a compile error, and class loading first calls t8obGCBRSN.classesInit0
 * with its number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class StringIntsTask implements Runnable {
    public final UnityBridgeActivity activity;
    public final String first;
    public final int second;
    public final int third;
    public final int fourth;

    static {
        t8obGCBRSN.classesInit0(502);
    }

    public StringIntsTask(UnityBridgeActivity activity, String first, int second, int third, int fourth) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public native void run();
}
