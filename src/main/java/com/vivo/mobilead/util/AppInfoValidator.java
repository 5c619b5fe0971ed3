package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

/**
 * Whether an ad has the app info an app ad shows (the app ad check of AdValidator).
 */
public class AppInfoValidator extends AdValidator {
    public static boolean hasAppInfo(AdModel adModel) {
        return isAppAd(adModel);
    }
}
