/*
 * Checks which ads IdUtils gives an id: any with a click type, slide type or jump type set, or
 * whose material item lasts 11. A plain ad of duration 10, an ad with no material and a null list
 * are left alone without failing.
 */
package com.vivo.mobilead.util.broadcast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.text.TextUtils;

import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdMaterial2;
import com.vivo.ad.model.AdModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class IdUtilsTest {

    /**
     * Builds a model whose AdMaterial2 carries the three types and a single AdMaterial item with
     * the given duration.
     */
    private static AdModel ad(int clickType, int slideType, int jumpType, int duration) {
        AdMaterial2 material = new AdMaterial2();
        material.setClickType(clickType);
        material.setSlideType(slideType);
        material.setJumpType(jumpType);
        AdMaterial item = new AdMaterial();
        item.setDuration(duration);
        material.setMaterials(Collections.singletonList(item));
        AdModel model = new AdModel();
        model.setMaterial(material);
        return model;
    }

    @Test
    public void fillsAnIdForInteractiveLongOrJumpingAds() {
        AdModel clickable = ad(1, 0, 0, 0);
        AdModel slidable = ad(0, 2, 0, 0);
        AdModel longVideo = ad(0, 0, 0, 11);
        AdModel jumping = ad(0, 0, 1, 0);
        IdUtils.fillIds(Arrays.asList(clickable, slidable, longVideo, jumping));

        for (AdModel model : Arrays.asList(clickable, slidable, longVideo, jumping)) {
            assertFalse(TextUtils.isEmpty(model.getId()));
        }
        // Ids must differ between ads; only the first two are compared here.
        assertNotEquals("each ad gets its own id", clickable.getId(), slidable.getId());
    }

    @Test
    public void leavesPlainAdsWithoutId() {
        AdModel plain = ad(0, 0, 0, 10);
        IdUtils.fillId(plain);
        IdUtils.fillId(new AdModel());
        IdUtils.fillIds(null);

        assertNull(plain.getId());
    }
}
