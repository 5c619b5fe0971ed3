package com.vivo.mobilead.util;

import android.view.View;

import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.util.view.ViewVisibilityUtil;

import org.json.JSONObject;

/**
 * Keeps the clicks on ad views: how many there were, the last one, and the width of the clicked ad.
 */
public class ClickReporter {
    private static int clickCount;
    private static int adWidth;
    private static int adType;

    public static synchronized void report(View view, AdExposureConfig config) {
        clickCount++;
        if (view != null) {
            adWidth = view.getWidth();
        }
        if (config != null && config.view == null) {
            config.view = view;
        }
    }

    public static synchronized int getClickCount() {
        return clickCount;
    }

    public static synchronized int getAdWidth() {
        return adWidth;
    }

    public static synchronized void setAdType(int type) {
        adType = type;
    }

    /**
     * Alpha and bounds of a widget, for the click report.
     */
    public static JSONObject getComponentInfo(View view) {
        JSONObject info = new JSONObject();
        if (view == null) {
            return info;
        }
        try {
            info.put("alpha", ViewVisibilityUtil.getAlphaPercent(view));
            info.put("bounds", ViewVisibilityUtil.getViewBoundsString(view));
        } catch (Exception ignored) {
        }
        return info;
    }
}
