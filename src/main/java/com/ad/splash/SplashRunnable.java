package com.ad.splash;

import android.support.util.t8obGCBRSN;

public class SplashRunnable implements Runnable {
    public final AdSdkAdapter adapter;

    static {
        t8obGCBRSN.classesInit0(660);
    }

    public SplashRunnable(AdSdkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public native void run();
}
