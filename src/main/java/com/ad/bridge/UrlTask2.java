/*
 * Runnable storing one url string for a native run body to read on execution.
 */
package com.ad.bridge;

import android.support.util.t8obGCBRSN;

public class UrlTask2 implements Runnable {
    static {
        t8obGCBRSN.classesInit0(538);
    }

    public final String url;

    public UrlTask2(String url) {
        this.url = url;
    }

    @Override
    public native void run();
}
