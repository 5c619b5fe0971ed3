/*
 * Runnable keeping only the activity for its native run; class loading first calls
 * t8obGCBRSN.classesInit0 with its own number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class BareTask implements Runnable {
    public final UnityBridgeActivity activity;

    static {
        t8obGCBRSN.classesInit0(213);
    }

    public BareTask(UnityBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void run();
}
