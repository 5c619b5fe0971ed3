package com.ads.nativebridge;

import android.support.util.t8obGCBRSN;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.adsdk.nativebridge.AdRequest;

public class FloatIconAdListener implements UnifiedVivoFloatIconAdListener {

    public final FloatIconAdManager manager;
    public final AdRequest callback;

    static {
        t8obGCBRSN.classesInit0(673);
    }


    public FloatIconAdListener(FloatIconAdManager floatIconAdManager, AdRequest adRequest) {
        manager = floatIconAdManager;
        callback = adRequest;
    }


    @Override
    public native void onAdReady();


    @Override
    public native void onAdShow();


    @Override
    public native void onAdFailed(VivoAdError vivoAdError);


    @Override
    public native void onAdClick();


    @Override
    public native void onAdClose();
}
