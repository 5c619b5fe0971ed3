package com.vivo.mobilead.unified.interstitial.view;

import android.content.Context;

import com.vivo.ad.view.AdContainerLayout;

/**
 * A clickable part of an interstitial ad.
 * It keeps where the last touch went up and hands a click to its AdClickListener.
 */
public class InterstitialBaseView extends AdContainerLayout {

    public InterstitialBaseView(Context context) {
        super(context);
    }
}
