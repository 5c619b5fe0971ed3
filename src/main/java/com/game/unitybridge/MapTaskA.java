/*
 * Runnable carrying the activity and a raw HashMap into its native run; the map reference itself
 * is stored, not a copy, and class loading first calls t8obGCBRSN.classesInit0.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

import java.util.HashMap;

public class MapTaskA implements Runnable {
    public final UnityBridgeActivity activity;
    public final HashMap params;

    static {
        t8obGCBRSN.classesInit0(91);
    }

    public MapTaskA(UnityBridgeActivity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public native void run();
}
