/*
 * ResultCallback whose native onResult gets a success flag and a result string alongside the
 * activity captured at construction; class loading first calls t8obGCBRSN.classesInit0 with its
 * number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

import com.ad.bridge.ResultCallback;

public class BoolStringCallback implements ResultCallback {
    public final UnityBridgeActivity activity;

    static {
        t8obGCBRSN.classesInit0(262);
    }

    public BoolStringCallback(UnityBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onResult(boolean success, String result);
}
