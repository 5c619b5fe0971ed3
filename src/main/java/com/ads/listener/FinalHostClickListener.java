/*
 * Final click listener bound to an AdCardView; neither the class nor its native onClick can be
 * overridden, so subclasses cannot change this click handling.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;
import android.view.View;

public final class FinalHostClickListener implements View.OnClickListener {
    public final AdCardView owner;

    static {
        t8obGCBRSN.classes2Init0(66);
    }

    public FinalHostClickListener(AdCardView owner) {
        this.owner = owner;
    }

    @Override
    public final native void onClick(View view);
}
