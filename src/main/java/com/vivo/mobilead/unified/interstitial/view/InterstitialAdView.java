package com.vivo.mobilead.unified.interstitial.view;

import android.content.Context;

import com.vivo.ad.view.AdContainerLayout;

/**
 * The interstitial ad view.
 * It keeps where the last touch went up and hands a click to its AdClickListener.
 */
public class InterstitialAdView extends AdContainerLayout {

    public InterstitialAdView(Context context) {
        super(context);
    }
}
