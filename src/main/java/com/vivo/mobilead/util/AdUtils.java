package com.vivo.mobilead.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdModel;

/**
 * Reads what an ad shows from its model.
 */
public class AdUtils {
    /**
     * Which text an ad's button shows: 1 for an app not yet installed, 2 for an installed app,
     * 3 for an ad without an app (its material's text).
     */
    public static int getTextType(Context context, AdModel adModel) {
        AdAppInfo appInfo = adModel == null ? null : adModel.getAppInfo();
        if (appInfo == null || TextUtils.isEmpty(appInfo.getPackageName())) {
            return 3;
        }
        try {
            context.getPackageManager().getPackageInfo(appInfo.getPackageName(), 0);
            return 2;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    public static boolean isMaterialValid(AdMaterial material) {
        return material != null && !TextUtils.isEmpty(material.getDisplayText());
    }

    public static String getIconUrl(AdModel adModel) {
        AdAppInfo appInfo = adModel == null ? null : adModel.getAppInfo();
        return appInfo == null ? "" : appInfo.getIconUrl();
    }

    public static String getButtonColor(AdModel adModel) {
        return adModel == null ? "" : adModel.getButtonColor();
    }
}
