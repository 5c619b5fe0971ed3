package com.ads.nativebridge;

import app.core.Size2;

import android.support.util.t8obGCBRSN;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.adsdk.nativebridge.AdRequest;

public class NativeExpressAdListener implements UnifiedVivoNativeExpressAdListener {

    public final NativeExpressAgent agent;
    public final AdRequest callback;
    public final Size2 adData;

    static {
        t8obGCBRSN.classesInit0(105);
    }


    public NativeExpressAdListener(NativeExpressAgent nativeExpressAgent, AdRequest adRequest,
                                   Size2 size2) {
        agent = nativeExpressAgent;
        callback = adRequest;
        adData = size2;
    }


    @Override
    public native void onAdFailed(VivoAdError vivoAdError);


    @Override
    public native void onAdReady(VivoNativeExpressView vivoNativeExpressView);


    @Override
    public native void onAdClose(VivoNativeExpressView vivoNativeExpressView);


    @Override
    public native void onAdClick(VivoNativeExpressView vivoNativeExpressView);


    @Override
    public native void onAdShow(VivoNativeExpressView vivoNativeExpressView);
}
