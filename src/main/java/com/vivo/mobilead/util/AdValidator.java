package com.vivo.mobilead.util;

import android.text.TextUtils;

import com.vivo.ad.model.AdModel;

/**
 * Checks on an ad's model.
 */
public class AdValidator {
    /**
     * An app ad offers an app: it has app info with a package name.
     */
    public static boolean isAppAd(AdModel adModel) {
        return adModel != null && adModel.getAppInfo() != null
                && !TextUtils.isEmpty(adModel.getAppInfo().getPackageName());
    }
}
