/*
 * Treats every orientation other than landscape as portrait, including an undefined or square one.
 */
package com.vivo.mobilead.util;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenUtil {
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
