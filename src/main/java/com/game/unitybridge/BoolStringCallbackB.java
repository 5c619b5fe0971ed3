/*
 * ResultCallback implemented natively: onResult receives a success flag and a result string, with
 * the constructor's activity available to it; class loading first calls t8obGCBRSN.classesInit0.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

import com.ad.bridge.ResultCallback;

public class BoolStringCallbackB implements ResultCallback {
    public final UnityBridgeActivity activity;

    static {
        t8obGCBRSN.classesInit0(559);
    }

    public BoolStringCallbackB(UnityBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onResult(boolean success, String result);
}
