/*
 * Runnable that captures the activity, a String and four ints for its native run; the final fields
 * fix these values at construction, and class loading first calls t8obGCBRSN.classesInit0.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class IntArgTaskB implements Runnable {
    public final UnityBridgeActivity activity;
    public final String first;
    public final int second;
    public final int third;
    public final int fourth;
    public final int fifth;

    static {
        t8obGCBRSN.classesInit0(394);
    }

    public IntArgTaskB(UnityBridgeActivity activity, String first, int second, int third, int fourth, int fifth) {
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
