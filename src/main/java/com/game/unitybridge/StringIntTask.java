/*
 * Runnable that hands the activity, one String and one int to its native run; the fields are
 * final, and class loading first calls t8obGCBRSN.classesInit0.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class StringIntTask implements Runnable {
    public final UnityBridgeActivity activity;
    public final String first;
    public final int second;

    static {
        t8obGCBRSN.classesInit0(114);
    }

    public StringIntTask(UnityBridgeActivity activity, String first, int second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public native void run();
}
