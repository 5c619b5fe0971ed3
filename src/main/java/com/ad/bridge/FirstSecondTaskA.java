/*
 * Runnable holding two strings set once at construction; its run body is native and reads them
 * only when the task executes.
 */
package com.ad.bridge;

import android.support.util.t8obGCBRSN;

public class FirstSecondTaskA implements Runnable {
    static {
        t8obGCBRSN.classesInit0(103);
    }

    public final String first;
    public final String second;

    public FirstSecondTaskA(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public native void run();
}
