/*
 * Runnable carrying just the activity into its native run; class loading calls
 * t8obGCBRSN.classesInit0 with this class's own number first.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class ActivityOnlyTaskH implements Runnable {
    public final UnityBridgeActivity activity;

    static {
        t8obGCBRSN.classesInit0(312);
    }

    public ActivityOnlyTaskH(UnityBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void run();
}
