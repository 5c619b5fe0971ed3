/*
 * Runnable whose native run has just the activity reference; class loading first calls
 * t8obGCBRSN.classesInit0 with this class's own number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class ActivityOnlyTaskL implements Runnable {
    public final UnityBridgeActivity activity;

    static {
        t8obGCBRSN.classesInit0(310);
    }

    public ActivityOnlyTaskL(UnityBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void run();
}
