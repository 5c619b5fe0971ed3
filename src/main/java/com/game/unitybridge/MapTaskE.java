/*
 * Runnable that captures the activity, an int, a String, a long, another int and a raw HashMap for
 * its native run; the map is held by reference, not copied, and class loading first calls
 * t8obGCBRSN.classesInit0.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

import java.util.HashMap;

public class MapTaskE implements Runnable {
    public final UnityBridgeActivity activity;
    public final int first;
    public final String second;
    public final long third;
    public final int fourth;
    public final HashMap fifth;

    static {
        t8obGCBRSN.classesInit0(550);
    }

    /**
     * The long third parameter lets an int argument widen silently, so passing 60 stores 60L; all
     * fields are final and set only here.
     */
    public MapTaskE(UnityBridgeActivity activity, int first, String second, long third, int fourth, HashMap fifth) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public native void run();
}
