package com.vivo.mobilead.unified.base.vaf;

import com.vivo.ad.model.AdClickInfo;
import com.vivo.advv.vaf.virtualview.core.ViewBase;

/**
 * Clicks on a template's interactive widgets (tap, slide, or a widget's own gesture).
 */
public interface AdViewListener {
    void onViewClick(ViewBase view, boolean autoDownload, String actionValue, int rawX, int rawY, int x, int y);

    void onSlideClick(ViewBase view, boolean autoDownload, String actionValue, int slideType, double distance,
                      int rawX, int rawY, int x, int y);

    void onWidgetClick(ViewBase view, AdClickInfo clickInfo, boolean autoDownload);
}
