/*
 * Runnable that hands only the activity captured at construction to its native run; class loading
 * first calls t8obGCBRSN.classesInit0 with this class's number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class ActivityOnlyTaskB implements Runnable {
    public final UnityBridgeActivity activity;

    static {
        t8obGCBRSN.classesInit0(473);
    }

    public ActivityOnlyTaskB(UnityBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void run();
}
