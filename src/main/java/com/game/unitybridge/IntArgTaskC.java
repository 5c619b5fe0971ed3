/*
 * Runnable carrying the activity, one String and four ints into its native run; the fields are
 * final and set once here, and class loading first calls t8obGCBRSN.classesInit0.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class IntArgTaskC implements Runnable {
    public final UnityBridgeActivity activity;
    public final String first;
    public final int second;
    public final int third;
    public final int fourth;
    public final int fifth;

    static {
        t8obGCBRSN.classesInit0(23);
    }

    public IntArgTaskC(UnityBridgeActivity activity, String first, int second, int third, int fourth, int fifth) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public native void run();
}
