/*
 * Runnable whose native run gets only the captured activity; loading the class first calls
 * t8obGCBRSN.classesInit0 with this class's own number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class ActivityOnlyTask implements Runnable {
    public final UnityBridgeActivity activity;

    static {
        t8obGCBRSN.classesInit0(483);
    }

    public ActivityOnlyTask(UnityBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void run();
}
