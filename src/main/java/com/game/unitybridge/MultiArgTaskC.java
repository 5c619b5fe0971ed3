/*
 * Runnable that captures the activity and nine values, two ints, two Strings, an int and four
 * Strings, for its native run; class loading first calls t8obGCBRSN.classesInit0.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class MultiArgTaskC implements Runnable {
    public final UnityBridgeActivity activity;
    public final int first;
    public final int second;
    public final String third;
    public final String fourth;
    public final int fifth;
    public final String sixth;
    public final String seventh;
    public final String eighth;
    public final String ninth;

    static {
        t8obGCBRSN.classesInit0(128);
    }

    /**
     * The four trailing Strings share a type, so a misordered call still compiles; the fields are
     * final, so a wrong value cannot be corrected after construction.
     */
    public MultiArgTaskC(UnityBridgeActivity activity, int first, int second, String third, String fourth, int fifth, String sixth, String seventh, String eighth, String ninth) {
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
