/*
 * Runnable for loading a splash ad. Its native run works with the SplashAdManager, position id,
 * request and AdViewHost captured in the constructor. The constructor takes posId before params,
 * the reverse of SplashAdListener's order.
 */
package com.ads.nativebridge;

import android.support.util.t8obGCBRSN;

import com.adsdk.nativebridge.AdRequest;
import com.adsdk.nativebridge.AdViewHost;

/**
 * 开屏广告加载任务
 */
public class SplashLoadTask implements Runnable {

    @Override
    public native void run();

    public final SplashAdManager manager;
    public final String posId;
    public final AdRequest params;
    public final AdViewHost listener;

    static {
        t8obGCBRSN.classesInit0(390);
    }

    public SplashLoadTask(SplashAdManager manager, String posId, AdRequest params, AdViewHost listener) {
        this.manager = manager;
        this.posId = posId;
        this.params = params;
        this.listener = listener;
    }
}
