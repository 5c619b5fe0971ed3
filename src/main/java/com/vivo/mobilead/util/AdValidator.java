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

    /**
     * The five elements an app ad must show: developer, app name and version (privacy and
     * permission links come with them).
     */
    public static boolean isFiveElementValid(AdModel adModel) {
        return isAppAd(adModel)
                && !TextUtils.isEmpty(adModel.getAppInfo().getDeveloper())
                && !TextUtils.isEmpty(adModel.getAppInfo().getName())
                && !TextUtils.isEmpty(adModel.getAppInfo().getVersionName());
    }
}
