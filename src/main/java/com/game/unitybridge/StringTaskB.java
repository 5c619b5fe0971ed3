/*
 * Runnable that hands the activity and one String to its native run; both fields are final, and
 * class loading first calls t8obGCBRSN.classesInit0.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class StringTaskB implements Runnable {
    public final UnityBridgeActivity activity;
    public final String value;

    static {
        t8obGCBRSN.classesInit0(682);
    }

    public StringTaskB(UnityBridgeActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public native void run();
}
