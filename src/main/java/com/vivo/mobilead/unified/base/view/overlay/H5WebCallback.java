package com.vivo.mobilead.unified.base.view.overlay;

import com.vivo.mobilead.model.click.ClickMode;

/**
 * Events of an ad's H5 page: loading started, succeeded or failed, and a click in the page.
 */
public interface H5WebCallback {
    void onLoadStart();

    void onLoadSuccess();

    void onLoadError(String message);

    void onClick(int area, boolean autoDownload, ClickMode clickMode);
}
