package com.ads.nativebridge;

import android.support.util.t8obGCBRSN;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.adsdk.nativebridge.AdRequest;

import java.util.List;

public class NativeAdLoadListener implements NativeAdListener {

    public final NativeAdManager manager;
    public final AdRequest callback;

    static {
        t8obGCBRSN.classesInit0(504);
    }


    public NativeAdLoadListener(NativeAdManager nativeAdManager, AdRequest adRequest) {
        manager = nativeAdManager;
        callback = adRequest;
    }


    @Override
    public native void onADLoaded(List<NativeResponse> list);


    @Override
    public native void onAdClose();


    @Override
    public native void onAdShow(NativeResponse nativeResponse);


    @Override
    public native void onClick(NativeResponse nativeResponse);


    @Override
    public native void onNoAD(AdError adError);
}
