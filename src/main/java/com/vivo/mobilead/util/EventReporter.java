/*
 * Turns ad events into GET reports: element taps become one request on Constants.REPORT_URL, while
 * show, exposure and click events go through ReportUtil.reportTrack to each track address of the
 * ad. The AdEventType gives the numeric type, and its name or the click mode becomes the action.
 */
package com.vivo.mobilead.util;

import android.net.Uri;
import android.text.TextUtils;

import com.vivo.ad.model.AdClickInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.Constants;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.model.event.AdEventType;

import java.util.Map;

/**
 * Reports taps on an ad card's own elements (developer, privacy and permission links), and sends an
 * ad's client events (show, exposure, click, video complete) to the ad's track addresses.
 */
public class EventReporter {
    /**
     * Nothing is sent for a null ad or an empty report address, and a null ad id or source is sent
     * as an empty value.
     */
    public static void reportElementClick(AdModel adModel, String source) {
        if (adModel == null || TextUtils.isEmpty(Constants.REPORT_URL)) {
            return;
        }
        ReportUtil.report(Uri.parse(Constants.REPORT_URL).buildUpon()
                .appendQueryParameter("event", "elementClick")
                .appendQueryParameter("adId", adModel.getAdId() == null ? "" : adModel.getAdId())
                .appendQueryParameter("source", source == null ? "" : source)
                .build().toString());
    }

    public static void reportEvent(AdModel adModel, AdEventType type, String sourceAppend, Map<String, String> extras) {
        // No x or y is passed, so none is sent, and a null map gives an empty extra.
        ReportUtil.reportTrack(adModel, type.getType(), sourceAppend, type.name(), extras == null ? null : extras.toString(), null, null);
    }

    public static void reportExposureEvent(AdModel adModel, AdEventType type, int left, int top, int right, int bottom,
                                           String sourceAppend, Map<String, String> extras) {
        // The extra is the bounds joined by commas, for example 0,120,720,400.
        ReportUtil.reportTrack(adModel, type.getType(), sourceAppend, type.name(),
                left + "," + top + "," + right + "," + bottom, null, null);
    }

    public static void reportClickEvent(AdModel adModel, AdEventType type, int rawX, int rawY, int x, int y,
                                        int upRawX, int upRawY, int upX, int upY, AdClickInfo clickInfo,
                                        String sourceAppend, ClickMode clickMode, Map<String, String> extras) {
        // A null clickInfo gives an empty widget, otherwise type:value, and the raw down point
        // goes out as x and y.
        String widget = clickInfo == null ? "" : clickInfo.getWidgetType() + ":" + clickInfo.getWidgetValue();
        ReportUtil.reportTrack(adModel, type.getType(), sourceAppend, String.valueOf(clickMode), widget,
                String.valueOf(rawX), String.valueOf(rawY));
    }
}
