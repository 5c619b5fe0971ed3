package com.vivo.mobilead.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.Constants;
import com.vivo.mobilead.util.view.ViewVisibilityUtil;

/**
 * Reports how an ad card's parts are shown (alpha and bounds of its name, button and content).
 */
public class AdReporter {
    public static void reportViews(Context context, AdModel adModel, View nameView, String name, View button, View content) {
        if (adModel == null || TextUtils.isEmpty(Constants.REPORT_URL)) {
            return;
        }
        ReportUtil.report(Uri.parse(Constants.REPORT_URL).buildUpon()
                .appendQueryParameter("event", "views")
                .appendQueryParameter("name", name == null ? "" : name)
                .appendQueryParameter("btnAlpha", String.valueOf(ViewVisibilityUtil.getAlphaPercent(button)))
                .appendQueryParameter("btnBounds", ViewVisibilityUtil.getViewBoundsString(button))
                .appendQueryParameter("contentBounds", ViewVisibilityUtil.getViewBoundsString(content))
                .build().toString());
    }
}
