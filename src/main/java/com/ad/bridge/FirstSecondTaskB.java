/*
 * Two-string Runnable shaped like FirstSecondTaskA, but with its own native run body and its own
 * class initializer number.
 */
package com.ad.bridge;

import android.support.util.t8obGCBRSN;

public class FirstSecondTaskB implements Runnable {
    static {
        t8obGCBRSN.classesInit0(195);
    }

    public final String first;
    public final String second;

    public FirstSecondTaskB(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public native void run();
}
