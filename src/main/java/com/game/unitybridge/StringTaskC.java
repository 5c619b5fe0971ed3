/*
 * Runnable whose native run receives the activity and one fixed String; class loading first calls
 * t8obGCBRSN.classesInit0 with this class's number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class StringTaskC implements Runnable {
    public final UnityBridgeActivity activity;
    public final String value;

    static {
        t8obGCBRSN.classesInit0(731);
    }

    public StringTaskC(UnityBridgeActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public native void run();
}
