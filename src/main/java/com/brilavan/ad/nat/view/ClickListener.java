/*
 * Passes each view click to a native onClick, keeping the AdItemController given at construction
 * in a public final field.
 */
package com.brilavan.ad.nat.view;

import android.support.util.t8obGCBRSN;
import android.view.View;

import com.ads.listener.AdItemController;

public final class ClickListener implements View.OnClickListener {

    public final AdItemController controller;

    static {
        t8obGCBRSN.classes2Init0(262);
    }

    public ClickListener(AdItemController controller) {
        this.controller = controller;
    }

    @Override
    public final native void onClick(View v);
}
