/*
 * Click listener that stores a BannerAdView and forwards each click on its view to a native
 * onClick, separate from the other two BannerAdView listeners.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;
import android.view.View;

public class BannerAdViewClickListener implements View.OnClickListener {
    public final BannerAdView owner;

    static {
        t8obGCBRSN.classes2Init0(270);
    }

    public BannerAdViewClickListener(BannerAdView owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}
