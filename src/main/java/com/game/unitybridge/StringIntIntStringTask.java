/*
 * Runnable carrying the activity, a String, two ints and another String into its native run; the
 * two ints or the two Strings can be swapped without a compile error, and class loading first
 * calls t8obGCBRSN.classesInit0.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class StringIntIntStringTask implements Runnable {
    public final UnityBridgeActivity activity;
    public final String first;
    public final int second;
    public final int third;
    public final String fourth;

    static {
        t8obGCBRSN.classesInit0(257);
    }

    public StringIntIntStringTask(UnityBridgeActivity activity, String first, int second, int third, String fourth) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public native void run();
}
