package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

public class ClickUtils {
    /**
     * A card can be clicked when it holds an ad.
     */
    public static boolean isClickable(AdModel adModel) {
        return adModel != null;
    }
}
