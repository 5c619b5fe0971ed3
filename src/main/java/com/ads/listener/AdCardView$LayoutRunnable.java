/*
 * Runnable pairing an AdCardView with a RelativeLayout, so its native run code has that layout
 * once posted; both references are fixed at construction.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;
import android.widget.RelativeLayout;

public class AdCardView$LayoutRunnable implements Runnable {
    public final AdCardView cardView;
    public final RelativeLayout layout;

    static {
        // Registers this class's native methods.
        t8obGCBRSN.classes2Init0(50);
    }

    public AdCardView$LayoutRunnable(AdCardView adCardView, RelativeLayout relativeLayout) {
        this.cardView = adCardView;
        this.layout = relativeLayout;
    }

    @Override
    public native void run();
}
