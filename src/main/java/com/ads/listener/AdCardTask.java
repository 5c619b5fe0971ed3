/*
 * Runnable holding one AdCardView; its run is native, so what it does to that view is not in Java.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;

public class AdCardTask implements Runnable {
    public final AdCardView cardView;

    static {
        t8obGCBRSN.classes2Init0(72);
    }

    public AdCardTask(AdCardView view) {
        this.cardView = view;
    }

    @Override
    public native void run();
}
