/*
 * Click listener bound to one AdCardView whose click handling is native, with the card reference
 * fixed at construction and never reassigned.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;
import android.view.View;

public class AdCardView$ClickListener implements View.OnClickListener {
    public final AdCardView cardView;

    static {
        // Registers this class's native methods.
        t8obGCBRSN.classes2Init0(3);
    }

    public AdCardView$ClickListener(AdCardView adCardView) {
        this.cardView = adCardView;
    }

    @Override
    public native void onClick(View view);
}
