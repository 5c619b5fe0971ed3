/*
 * Click listener that hands clicks to a native onClick holding one NativeAdView; the clicked view
 * argument is separate from the stored adView.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;
import android.view.View;

public class NativeAdClickListener implements View.OnClickListener {
    public final NativeAdView adView;

    static {
        t8obGCBRSN.classes2Init0(119);
    }

    public NativeAdClickListener(NativeAdView nativeAdView) {
        this.adView = nativeAdView;
    }

    @Override
    public native void onClick(View view);
}
