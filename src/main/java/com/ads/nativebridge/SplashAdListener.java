/*
 * Handles splash ad events: ready with the ad View, failure with a VivoAdError, show, click, skip
 * and time over, each in native code. The manager, request, position id and AdViewHost are fixed
 * at construction, so one listener serves one splash load.
 */
package com.ads.nativebridge;

import android.support.util.t8obGCBRSN;
import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.adsdk.nativebridge.AdRequest;
import com.adsdk.nativebridge.AdViewHost;

/**
 * 开屏广告事件回调
 */
public class SplashAdListener implements UnifiedVivoSplashAdListener {

    @Override
    public native void onAdReady(View view);

    @Override
    public native void onAdFailed(VivoAdError error);

    @Override
    public native void onAdShow();

    @Override
    public native void onAdClick();

    @Override
    public native void onAdSkip();

    @Override
    public native void onAdTimeOver();

    public final SplashAdManager manager;
    public final AdRequest params;
    public final String posId;
    /**
     * Typed as AdViewHost, the interface that supplies the current Activity and accepts ad views
     * through addADView.
     */
    public final AdViewHost listener;

    static {
        t8obGCBRSN.classesInit0(47);
    }

    public SplashAdListener(SplashAdManager manager, AdRequest params, String posId, AdViewHost listener) {
        this.manager = manager;
        this.params = params;
        this.posId = posId;
        this.listener = listener;
    }
}
