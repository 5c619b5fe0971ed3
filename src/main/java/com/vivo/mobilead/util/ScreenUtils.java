package com.vivo.mobilead.util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Screen facts used to lay out ads.
 */
public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * A compact screen is one whose smallest side is below 600dp (a phone, not a tablet).
     */
    public static boolean isCompact(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.smallestScreenWidthDp < 600;
    }
}
