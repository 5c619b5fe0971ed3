package com.ads.nativebridge;

import android.support.util.t8obGCBRSN;
import android.view.View;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.adsdk.nativebridge.AdRequest;
import com.adsdk.nativebridge.AdViewHost;

public class BannerAdListener implements UnifiedVivoBannerAdListener {

    public final BannerAdManager manager;
    public final AdRequest callback;
    public final AdViewHost options;

    static {
        t8obGCBRSN.classesInit0(146);
    }


    public BannerAdListener(BannerAdManager bannerAdManager, AdRequest adRequest, AdViewHost adViewHost) {
        manager = bannerAdManager;
        callback = adRequest;
        options = adViewHost;
    }

    @Override
    public native void onAdReady(View view);

    @Override
    public native void onAdShow();

    @Override
    public native void onAdFailed(VivoAdError vivoAdError);

    @Override
    public native void onAdClick();

    @Override
    public native void onAdClose();
}
