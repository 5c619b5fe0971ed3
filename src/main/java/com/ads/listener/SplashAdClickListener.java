/*
 * Click listener bound to a SplashAdView; each click is handled by a native onClick with that
 * owner in reach.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;
import android.view.View;

public class SplashAdClickListener implements View.OnClickListener {
    public final SplashAdView owner;

    static {
        t8obGCBRSN.classes2Init0(191);
    }

    public SplashAdClickListener(SplashAdView owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}
