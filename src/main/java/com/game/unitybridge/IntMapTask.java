/*
 * Runnable that captures the activity, an int and a raw HashMap for its native run; the map is
 * kept by reference, so changes its owner makes before run executes are seen there.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

import java.util.HashMap;

public class IntMapTask implements Runnable {
    public final UnityBridgeActivity activity;
    public final int value;
    public final HashMap params;

    static {
        t8obGCBRSN.classesInit0(275);
    }

    public IntMapTask(UnityBridgeActivity activity, int value, HashMap params) {
        this.activity = activity;
        this.value = value;
        this.params = params;
    }

    @Override
    public native void run();
}
