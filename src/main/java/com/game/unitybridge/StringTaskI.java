/*
 * Runnable whose native run receives the activity and a single String; class loading first calls
 * t8obGCBRSN.classesInit0 with its own number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class StringTaskI implements Runnable {
    public final UnityBridgeActivity activity;
    public final String value;

    static {
        t8obGCBRSN.classesInit0(343);
    }

    public StringTaskI(UnityBridgeActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public native void run();
}
