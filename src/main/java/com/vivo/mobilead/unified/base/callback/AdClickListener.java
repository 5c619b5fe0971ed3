package com.vivo.mobilead.unified.base.callback;

import android.view.View;

import com.vivo.mobilead.model.AdExposureConfig;

/**
 * Click on an ad widget. Callers use both names; a listener implements one of them and
 * the other hands on to it.
 */
public interface AdClickListener {
    default void onClick(View view, AdExposureConfig config) {
        onAdClick(view, config);
    }

    default void onAdClick(View view, AdExposureConfig config) {
        onClick(view, config);
    }
}
