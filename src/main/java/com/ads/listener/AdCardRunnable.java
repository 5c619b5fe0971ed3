/*
 * Wraps an AdCardView as a Runnable so work on that card can be posted or scheduled; run itself is
 * native and works with the card held here.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;

public class AdCardRunnable implements Runnable {
    public final AdCardView cardView;

    static {
        // Registers this class's native methods.
        t8obGCBRSN.classes2Init0(239);
    }

    public AdCardRunnable(AdCardView adCardView) {
        this.cardView = adCardView;
    }

    @Override
    public native void run();
}
