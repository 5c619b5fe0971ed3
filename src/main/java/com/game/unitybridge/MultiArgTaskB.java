/*
 * Runnable that captures the activity and eight values, two ints, two Strings, an int and three
 * Strings, for its native run; class loading first calls t8obGCBRSN.classesInit0.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class MultiArgTaskB implements Runnable {
    public final UnityBridgeActivity activity;
    public final int first;
    public final int second;
    public final String third;
    public final String fourth;
    public final int fifth;
    public final String sixth;
    public final String seventh;
    public final String eighth;

    static {
        t8obGCBRSN.classesInit0(737);
    }

    /**
     * Adjacent parameters of the same type, such as the first two ints, swap without any compile
     * error, and the final fields then keep the swapped values.
     */
    public MultiArgTaskB(UnityBridgeActivity activity, int first, int second, String third, String fourth, int fifth, String sixth, String seventh, String eighth) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    @Override
    public native void run();
}
