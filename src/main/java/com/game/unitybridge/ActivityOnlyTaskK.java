/*
 * Runnable that passes only the captured activity to its native run; loading the class first calls
 * t8obGCBRSN.classesInit0 with this class's number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class ActivityOnlyTaskK implements Runnable {
    public final UnityBridgeActivity activity;

    static {
        t8obGCBRSN.classesInit0(532);
    }

    public ActivityOnlyTaskK(UnityBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void run();
}
