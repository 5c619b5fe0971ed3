/*
 * Runnable carrying the activity and one final String into its native run; class loading first
 * calls t8obGCBRSN.classesInit0 with this class's number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class StringTaskG implements Runnable {
    public final UnityBridgeActivity activity;
    public final String value;

    static {
        t8obGCBRSN.classesInit0(423);
    }

    public StringTaskG(UnityBridgeActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public native void run();
}
