package com.ad.bridge;

import android.support.util.t8obGCBRSN;

/**
 * This has the same fields as FirstSecondTaskB, but each class has its own native run. They are
 * not interchangeable.
 */
public class FirstSecondTaskA implements Runnable {
    static {
        t8obGCBRSN.classesInit0(103);
    }

    public final String first;
    public final String second;

    public FirstSecondTaskA(String string, String string2) {
        this.first = string;
        this.second = string2;
    }

    @Override
    public native void run();
}
