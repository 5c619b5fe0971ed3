/*
 * Runnable whose native run works with just the captured activity; loading the class first calls
 * t8obGCBRSN.classesInit0 with its own number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class ActivityOnlyTaskC implements Runnable {
    public final UnityBridgeActivity activity;

    static {
        t8obGCBRSN.classesInit0(701);
    }

    public ActivityOnlyTaskC(UnityBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void run();
}
