package com.vivo.mobilead.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Bit flags of an ad's settings, and whether an app is installed.
 */
public class FlagUtils {
    /**
     * The bit at index (0 = lowest) of flags: 1 or 0.
     */
    public static int getFlag(int flags, int index) {
        return (flags >> index) & 1;
    }

    public static boolean isInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return isInstalled(context, packageName);
    }
}
