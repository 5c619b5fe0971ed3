package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

public class ClickUtils {
    /**
     * A card can be clicked when it holds an ad.
     */
    public static boolean isClickable(AdModel adModel) {
        return adModel != null;
    }

    /**
     * A tap on the ad's area starts the app's download at once when bit 0 of the material's flags is set.
     */
    public static boolean isAreaAutoDownload(AdModel adModel) {
        return adModel != null && adModel.getMaterial() != null && FlagUtils.getFlag(adModel.getMaterial().getFlags(), 0) == 1;
    }

    /**
     * A tap on the ad's button starts the app's download at once when bit 1 of the material's flags is set.
     */
    public static boolean isButtonAutoDownload(AdModel adModel) {
        return adModel != null && adModel.getMaterial() != null && FlagUtils.getFlag(adModel.getMaterial().getFlags(), 1) == 1;
    }
}
