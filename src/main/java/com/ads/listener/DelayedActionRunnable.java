/*
 * Runnable that keeps a SplashGuideView and does its work in a native run method when posted or
 * executed.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;

public class DelayedActionRunnable implements Runnable {
    public final SplashGuideView owner;

    static {
        t8obGCBRSN.classes2Init0(61);
    }

    public DelayedActionRunnable(SplashGuideView owner) {
        this.owner = owner;
    }

    @Override
    public native void run();
}
