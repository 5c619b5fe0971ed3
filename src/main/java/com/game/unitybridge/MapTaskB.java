/*
 * Runnable whose native run gets the activity and the caller's own HashMap, kept by reference
 * rather than copied; class loading first calls t8obGCBRSN.classesInit0 with its number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

import java.util.HashMap;

public class MapTaskB implements Runnable {
    public final UnityBridgeActivity activity;
    public final HashMap params;

    static {
        t8obGCBRSN.classesInit0(321);
    }

    public MapTaskB(UnityBridgeActivity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public native void run();
}
