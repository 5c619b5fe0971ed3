/*
 * Runnable holding an AdViewHost for its native run method; the owner is fixed at construction.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;

public class ActionRunnable implements Runnable {
    public final AdViewHost owner;

    static {
        t8obGCBRSN.classes2Init0(182);
    }

    public ActionRunnable(AdViewHost owner) {
        this.owner = owner;
    }

    @Override
    public native void run();
}
