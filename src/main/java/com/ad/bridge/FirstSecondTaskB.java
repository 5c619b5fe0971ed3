package com.ad.bridge;

import android.support.util.t8obGCBRSN;

/**
 * This mirrors FirstSecondTaskA. Choose by class, because the fields alone do not tell the two
 * apart.
 */
public class FirstSecondTaskB implements Runnable {
    static {
        t8obGCBRSN.classesInit0(195);
    }

    public final String first;
    public final String second;

    public FirstSecondTaskB(String string, String string2) {
        this.first = string;
        this.second = string2;
    }

    @Override
    public native void run();
}
