/*
 * Non-final click listener for an AdCardView, sending each click on its view to a native onClick
 * implementation.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;
import android.view.View;

public class HostClickListener implements View.OnClickListener {
    public final AdCardView owner;

    static {
        t8obGCBRSN.classes2Init0(68);
    }

    public HostClickListener(AdCardView owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}
