/*
 * Fills an ad card's title and button from its model, then sends one "views" report whose query
 * carries the shown name, the button's alpha and bounds, and the content's bounds. bindAdInfo does
 * the filling first and calls reportViews last, so the report reflects the text and style just
 * applied. Nothing is sent without a model or while the report address is empty.
 */
package com.vivo.mobilead.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.vivo.ad.card.EndingCardStyle;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.Constants;
import com.vivo.mobilead.unified.base.view.clickable.AdInfoView;
import com.vivo.mobilead.util.view.ViewVisibilityUtil;

/**
 * Reports how an ad card's parts are shown (alpha and bounds of its name, button and content).
 */
public class AdReporter {
    public static void reportViews(Context context, AdModel adModel, View nameView, String name, View button, View content) {
        // With no model or no report address there is nothing to report, so the method returns
        // before building any URL.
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

    /**
     * Fills a card's title and button from the ad, styles the button for the card's scene and
     * reports how they are shown.
     */
    public static void bindAdInfo(Context context, AdModel adModel, TextView titleView, String adSource,
                                  AdInfoView button, View content, EndingCardStyle.Type style, int scene) {
        if (adModel == null) {
            return;
        }
        // The app's name wins only when app info exists and its name is non-empty; e.g. app name
        // "X" with title "Y" shows "X", while an empty app name falls back to "Y".
        String title = adModel.getAppInfo() != null && !TextUtils.isEmpty(adModel.getAppInfo().getName())
                ? adModel.getAppInfo().getName() : adModel.getTitle();
        if (titleView != null) {
            titleView.setText(title);
        }
        if (button != null) {
            button.setText(adModel);
            TextStyleUtils.applyStyle(context, scene, adModel, button);
        }
        // The report gets the same title that was set on titleView, so what is reported matches
        // what the card displays.
        reportViews(context, adModel, titleView, title, button, content);
    }
}
