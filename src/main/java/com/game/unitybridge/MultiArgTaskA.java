/*
 * Runnable that captures the activity and nine values, namely a String, an int, two Strings, an
 * int and four Strings, for its native run; class loading first calls t8obGCBRSN.classesInit0 with
 * its number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class MultiArgTaskA implements Runnable {
    public final UnityBridgeActivity activity;
    public final String first;
    public final int second;
    public final String third;
    public final String fourth;
    public final int fifth;
    public final String sixth;
    public final String seventh;
    public final String eighth;
    public final String ninth;

    static {
        t8obGCBRSN.classesInit0(168);
    }

    /**
     * Runs of same-typed parameters mean two adjacent Strings can be swapped at a call site
     * without a compile error; the final fields then hold the swapped values for good.
     */
    public MultiArgTaskA(UnityBridgeActivity activity, String first, int second, String third, String fourth, int fifth, String sixth, String seventh, String eighth, String ninth) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
    }

    @Override
    public native void run();
}
