/*
 * Runnable whose native run receives the activity and two Strings; reversed arguments compile
 * without complaint, and class loading first calls t8obGCBRSN.classesInit0 with its number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class StringStringTaskF implements Runnable {
    public final UnityBridgeActivity activity;
    public final String first;
    public final String second;

    static {
        t8obGCBRSN.classesInit0(51);
    }

    public StringStringTaskF(UnityBridgeActivity activity, String first, String second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public native void run();
}
