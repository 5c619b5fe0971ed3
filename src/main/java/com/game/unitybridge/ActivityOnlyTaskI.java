/*
 * Runnable that holds only an activity reference for its native run; loading the class first calls
 * t8obGCBRSN.classesInit0 with its number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class ActivityOnlyTaskI implements Runnable {
    public final UnityBridgeActivity activity;

    static {
        t8obGCBRSN.classesInit0(327);
    }

    public ActivityOnlyTaskI(UnityBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void run();
}
