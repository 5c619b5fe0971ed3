package com.ads.nativebridge;

import android.support.util.t8obGCBRSN;

import com.adsdk.nativebridge.AdRequest;

public class TimeoutTask implements Runnable {

    public final NativeAdManager manager;
    public final AdRequest callback;

    static {
        t8obGCBRSN.classesInit0(126);
    }


    public TimeoutTask(NativeAdManager nativeAdManager, AdRequest adRequest) {
        manager = nativeAdManager;
        callback = adRequest;
    }


    @Override
    public native void run();
}
