/*
 * Runnable that shows an ad. Its native run works with the AdManager2, AdViewHost, AdPlatform and
 * AdRequest stored by the constructor. The fields are declared below the constructor, but being
 * final, each is assigned exactly once there.
 */
package com.adsdk.nativebridge;

import android.support.util.t8obGCBRSN;

/**
 * 广告展示任务
 */
public class AdShowTask2 implements Runnable {

    @Override
    public native void run();

    static {
        t8obGCBRSN.classes2Init0(19);
    }

    public AdShowTask2(AdManager2 manager, AdViewHost host, AdPlatform listener, AdRequest params) {
        this.manager = manager;
        this.host = host;
        this.listener = listener;
        this.params = params;
    }

    public final AdManager2 manager;
    public final AdPlatform listener;
    public final AdRequest params;
    public final AdViewHost host;
}
