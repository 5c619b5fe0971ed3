/*
 * Runnable that captures the activity, one String and five ints at construction for its native
 * run; loading the class first calls t8obGCBRSN.classesInit0 with its number.
 */
package com.game.unitybridge;

import android.support.util.t8obGCBRSN;

public class IntArgTask implements Runnable {
    public final UnityBridgeActivity activity;
    public final String first;
    public final int second;
    public final int third;
    public final int fourth;
    public final int fifth;
    public final int sixth;

    static {
        t8obGCBRSN.classesInit0(602);
    }

    /**
     * Every field is final and assigned only here, so whichever thread later runs the task sees
     * exactly these values.
     */
    public IntArgTask(UnityBridgeActivity activity, String first, int second, int third, int fourth, int fifth, int sixth) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public native void run();
}
