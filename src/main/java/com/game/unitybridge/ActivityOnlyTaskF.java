/*
 * Runnable that keeps only the activity for its native run; class loading first calls
 * t8obGCBRSN.classesInit0 with this class's number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class ActivityOnlyTaskF implements Runnable {
    public final UnityBridgeActivity activity;

    static {
        t8obGCBRSN.classesInit0(84);
    }

    public ActivityOnlyTaskF(UnityBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void run();
}
