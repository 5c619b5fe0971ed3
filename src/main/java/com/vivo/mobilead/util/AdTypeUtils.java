package com.vivo.mobilead.util;

import android.text.TextUtils;

import com.vivo.ad.model.AdModel;

/**
 * Kinds of ads.
 */
public class AdTypeUtils {
    /**
     * An ad with an end card has the page of its template to show after (or instead of) its video.
     */
    public static boolean isEndCardAd(AdModel adModel) {
        return adModel != null && adModel.getTemplate() != null && !TextUtils.isEmpty(adModel.getTemplate().getUrl());
    }
}
