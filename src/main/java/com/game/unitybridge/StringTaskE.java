/*
 * Runnable that hands the activity and a single String to its native run; class loading first
 * calls t8obGCBRSN.classesInit0 with its own number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class StringTaskE implements Runnable {
    public final UnityBridgeActivity activity;
    public final String value;

    static {
        t8obGCBRSN.classesInit0(429);
    }

    public StringTaskE(UnityBridgeActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public native void run();
}
