package com.ads.nativebridge;

import android.support.util.t8obGCBRSN;

import com.adsdk.nativebridge.AdRequest;

public class DelayedTask2 implements Runnable {

    public final NativeExpressAgent agent;
    public final AdRequest callback;

    static {
        t8obGCBRSN.classesInit0(678);
    }


    public DelayedTask2(NativeExpressAgent nativeExpressAgent, AdRequest adRequest) {
        agent = nativeExpressAgent;
        callback = adRequest;
    }


    @Override
    public native void run();
}
