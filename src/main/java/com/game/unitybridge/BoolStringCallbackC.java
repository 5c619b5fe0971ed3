/*
 * ResultCallback whose native onResult takes a success flag and a result string and can use the
 * captured activity; loading the class first calls t8obGCBRSN.classesInit0 with its number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

import com.ad.bridge.ResultCallback;

public class BoolStringCallbackC implements ResultCallback {
    public final UnityBridgeActivity activity;

    static {
        t8obGCBRSN.classesInit0(72);
    }

    public BoolStringCallbackC(UnityBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onResult(boolean success, String result);
}
