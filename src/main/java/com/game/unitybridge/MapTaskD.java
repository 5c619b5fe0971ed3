/*
 * Runnable carrying the activity and a raw HashMap into its native run; later changes to that map
 * stay visible because only the reference is stored. Class loading first calls
 * t8obGCBRSN.classesInit0.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

import java.util.HashMap;

public class MapTaskD implements Runnable {
    public final UnityBridgeActivity activity;
    public final HashMap params;

    static {
        t8obGCBRSN.classesInit0(99);
    }

    public MapTaskD(UnityBridgeActivity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public native void run();
}
