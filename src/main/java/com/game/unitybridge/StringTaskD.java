/*
 * Runnable carrying the activity and one String into its native run; the fields are final, and
 * class loading first calls t8obGCBRSN.classesInit0.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class StringTaskD implements Runnable {
    public final UnityBridgeActivity activity;
    public final String value;

    static {
        t8obGCBRSN.classesInit0(530);
    }

    public StringTaskD(UnityBridgeActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public native void run();
}
