package com.vivo.mobilead.util;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Colour parsing that does not throw: a missing or bad colour gives 0 (transparent).
 */
public class ColorUtils {
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return 0;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
