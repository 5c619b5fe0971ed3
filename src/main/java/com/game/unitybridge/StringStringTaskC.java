/*
 * Runnable carrying the activity and two Strings into its native run; both share a type, so their
 * order is not checked by the compiler. Class loading first calls t8obGCBRSN.classesInit0.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class StringStringTaskC implements Runnable {
    public final UnityBridgeActivity activity;
    public final String first;
    public final String second;

    static {
        t8obGCBRSN.classesInit0(639);
    }

    public StringStringTaskC(UnityBridgeActivity activity, String first, String second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public native void run();
}
