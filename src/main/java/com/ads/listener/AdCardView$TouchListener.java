/*
 * Touch listener for an AdCardView whose onTouch is native; its boolean result tells Android
 * whether the event was consumed, which decides whether other handlers for that view still see it.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;
import android.view.MotionEvent;
import android.view.View;

public class AdCardView$TouchListener implements View.OnTouchListener {
    public final AdCardView cardView;

    static {
        // Registers this class's native methods.
        t8obGCBRSN.classes2Init0(171);
    }

    public AdCardView$TouchListener(AdCardView adCardView) {
        this.cardView = adCardView;
    }

    @Override
    public native boolean onTouch(View view, MotionEvent event);
}
