/*
 * Click listener bound to a BannerAdView; every click on the view it is attached to goes to the
 * native onClick with that owner in reach.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;
import android.view.View;

public class BannerAdClickListener implements View.OnClickListener {
    public final BannerAdView owner;

    static {
        t8obGCBRSN.classes2Init0(81);
    }

    public BannerAdClickListener(BannerAdView owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View view);
}
