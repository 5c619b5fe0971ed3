package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

/**
 * The kind of an ad's material: 4 for a video, else the type of its text material (0 when none).
 */
public class MaterialUtils {
    public static int getMaterialType(AdModel adModel) {
        if (adModel == null) {
            return 0;
        }
        if (adModel.getVideo() != null) {
            return 4;
        }
        return adModel.getAdMaterial() == null ? 0 : adModel.getAdMaterial().getType();
    }
}
