/*
 * Runnable whose native run uses only the activity captured at construction; class loading first
 * calls t8obGCBRSN.classesInit0 with its number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class ActivityOnlyTaskJ implements Runnable {
    public final UnityBridgeActivity activity;

    static {
        t8obGCBRSN.classesInit0(341);
    }

    public ActivityOnlyTaskJ(UnityBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void run();
}
