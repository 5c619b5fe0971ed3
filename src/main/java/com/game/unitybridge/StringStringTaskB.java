/*
 * Runnable whose native run gets the activity and two Strings; a call with the Strings reversed
 * still compiles, and class loading first calls t8obGCBRSN.classesInit0 with its number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class StringStringTaskB implements Runnable {
    public final UnityBridgeActivity activity;
    public final String first;
    public final String second;

    static {
        t8obGCBRSN.classesInit0(561);
    }

    public StringStringTaskB(UnityBridgeActivity activity, String first, String second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public native void run();
}
