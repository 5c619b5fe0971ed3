/*
 * Runnable that captures the activity, three ints and a trailing String for its native run; the
 * three ints can be swapped without any compile error, and class loading first calls
 * t8obGCBRSN.classesInit0.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class IntStringTaskB implements Runnable {
    public final UnityBridgeActivity activity;
    public final int first;
    public final int second;
    public final int third;
    public final String fourth;

    static {
        t8obGCBRSN.classesInit0(137);
    }

    public IntStringTaskB(UnityBridgeActivity activity, int first, int second, int third, String fourth) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public native void run();
}
