/*
 * Gives ad models random identifiers depending on their material. randomId returns a random UUID
 * string with every occurrence of one constant substring removed, and fillId assigns such an id
 * when its conditions hold.
 */
package com.vivo.mobilead.util.broadcast;

import android.text.TextUtils;

import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdMaterial2;
import com.vivo.ad.model.AdModel;

import java.util.List;
import java.util.UUID;

import strings.StringDecoderB;

public class IdUtils {
    public static String randomId() {
        return UUID.randomUUID().toString().replace(StringDecoderB.decode(new byte[]{-116}, 161), "");
    }

    public static void fillIds(List<AdModel> list) {
        if (list != null && !list.isEmpty()) {
            for (AdModel fillId : list) {
                IdUtils.fillId(fillId);
            }
        }
    }

    /**
     * Nothing changes without a material. A nonzero click or slide type always sets a new id,
     * replacing any existing one. Otherwise, and only while the id is still empty, an id is set if
     * the first material lasts more than 10 (11 does, 10 does not) or the jump type is 1. A model
     * with an id and zero click and slide types keeps its id.
     */
    public static void fillId(AdModel adModel) {
        if (adModel != null) {
            if (adModel.getMaterial() != null) {
                AdMaterial2 material = adModel.getMaterial();
                int clickType = material.getClickType();
                int slideType = material.getSlideType();
                if (!(clickType == 0 && slideType == 0)) {
                    adModel.setId(IdUtils.randomId());
                }
                if (TextUtils.isEmpty(adModel.getId())) {
                    List<AdMaterial> materials = adModel.getMaterial().getMaterials();
                    if (materials != null) {
                        if (materials.size() > 0) {
                            AdMaterial adMaterial = materials.get(0);
                            if (adMaterial != null && adMaterial.getDuration() > 10) {
                                adModel.setId(IdUtils.randomId());
                            }
                        }
                    }
                }
                if (TextUtils.isEmpty(adModel.getId())) {
                    if (material.getJumpType() == 1) {
                        adModel.setId(IdUtils.randomId());
                    }
                }
            }
        }
    }
}
