/*
 * Click listener bound to a NativeAdView, passing each click on the attached view to its native
 * onClick.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;
import android.view.View;

public class KeyClickListener implements View.OnClickListener {
    public final NativeAdView owner;

    static {
        t8obGCBRSN.classes2Init0(18);
    }

    public KeyClickListener(NativeAdView owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}
