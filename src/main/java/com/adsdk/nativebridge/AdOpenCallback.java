package com.adsdk.nativebridge;

import com.adsdk.core.nativead.AdOpenInfo;

/**
 * Told of an ad request's clicks, native loads, open results and status changes
 * (app.nativebridge2.AdCore.AdCoreNativeListener implements it).
 */
public interface AdOpenCallback {
    void onClicked(AdRequest request);

    void onNativeLoaded(AdRequest request);

    void onOpenResult(AdRequest request, AdPlacement placement, AdOpenInfo adInfo);

    void onStatusChanged(AdRequest request, int status);
}
