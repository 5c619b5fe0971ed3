/*
 * Runnable carrying the activity and a single String into its native run; the String is final, and
 * class loading first calls t8obGCBRSN.classesInit0 with its number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class StringTask implements Runnable {
    public final UnityBridgeActivity activity;
    public final String value;

    static {
        t8obGCBRSN.classesInit0(35);
    }

    public StringTask(UnityBridgeActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public native void run();
}
