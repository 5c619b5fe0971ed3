/*
 * Another click listener holding a BannerAdView; its native onClick receives the clicked View,
 * with the owner available through the final field.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;
import android.view.View;

public class BannerClickListener implements View.OnClickListener {
    public final BannerAdView owner;

    static {
        t8obGCBRSN.classes2Init0(97);
    }

    public BannerClickListener(BannerAdView owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View view);
}
