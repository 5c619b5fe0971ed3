package com.vivo.mobilead.util;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.view.clickable.AdInfoView;

/**
 * Text style of an ad's button per scene: scene 0 (the full card) uses the large size, others the small one.
 */
public class TextStyleUtils {
    public static void applyStyle(Context context, int scene, AdModel adModel, TextView button) {
        if (button == null) {
            return;
        }
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, scene == 0 ? 16 : 13);
    }

    /**
     * Styles a full card's buttons: its text button (when it has one) and its install button.
     */
    public static void applyButtonStyle(Context context, TextView button, AdModel adModel, AdInfoView installView) {
        applyStyle(context, 0, adModel, button);
        applyStyle(context, 0, adModel, installView);
    }
}
