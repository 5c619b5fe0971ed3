/*
 * Runnable whose native run receives nothing but the captured activity; loading the class first
 * calls t8obGCBRSN.classesInit0 with its own number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class ActivityOnlyTaskE implements Runnable {
    public final UnityBridgeActivity activity;

    static {
        t8obGCBRSN.classesInit0(395);
    }

    public ActivityOnlyTaskE(UnityBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void run();
}
