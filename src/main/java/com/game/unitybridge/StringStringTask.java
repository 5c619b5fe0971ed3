/*
 * Runnable carrying the activity and two Strings into its native run; because both are Strings,
 * swapped arguments compile without warning. Class loading first calls t8obGCBRSN.classesInit0.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class StringStringTask implements Runnable {
    public final UnityBridgeActivity activity;
    public final String first;
    public final String second;

    static {
        t8obGCBRSN.classesInit0(171);
    }

    public StringStringTask(UnityBridgeActivity activity, String first, String second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public native void run();
}
