/*
 * Runnable carrying only an activity reference into its native run; class loading calls
 * t8obGCBRSN.classesInit0 with this class's number before anything else.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class ActivityOnlyTaskD implements Runnable {
    public final UnityBridgeActivity activity;

    static {
        t8obGCBRSN.classesInit0(531);
    }

    public ActivityOnlyTaskD(UnityBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void run();
}
