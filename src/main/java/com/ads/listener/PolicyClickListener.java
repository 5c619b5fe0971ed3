/*
 * Click listener owned by either an AdCardView or a PolicyView. Each constructor sets one
 * reference and leaves the other null, so the native onClick has exactly one owner set.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;
import android.view.View;

public final class PolicyClickListener implements View.OnClickListener {
    public final AdCardView cardView;
    public final PolicyView owner;

    static {
        // Registers this class's native methods.
        t8obGCBRSN.classes2Init0(189);
        // A second registration call follows the first; both run once, when the class is
        // initialised.
        t8obGCBRSN.classes2Init0(102);
    }

    public PolicyClickListener(AdCardView adCardView) {
        this.cardView = adCardView;
        this.owner = null;
    }

    public PolicyClickListener(PolicyView owner) {
        this.cardView = null;
        this.owner = owner;
    }

    @Override
    public final native void onClick(View view);
}
