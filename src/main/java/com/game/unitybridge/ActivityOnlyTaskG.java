/*
 * Runnable whose native run has only the captured activity to work with; loading the class first
 * calls t8obGCBRSN.classesInit0 with its number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class ActivityOnlyTaskG implements Runnable {
    public final UnityBridgeActivity activity;

    static {
        t8obGCBRSN.classesInit0(268);
    }

    public ActivityOnlyTaskG(UnityBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void run();
}
