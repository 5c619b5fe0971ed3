/*
 * VoidCallback whose native onDone takes no arguments, so the activity captured at construction is
 * all it has; class loading first calls t8obGCBRSN.classesInit0.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

import com.ad.bridge.VoidCallback;

public class DoneCallback implements VoidCallback {
    public final UnityBridgeActivity activity;

    static {
        t8obGCBRSN.classesInit0(200);
    }

    public DoneCallback(UnityBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onDone();
}
