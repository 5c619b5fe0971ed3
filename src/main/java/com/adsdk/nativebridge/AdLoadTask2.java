/*
 * Runnable that loads an ad. Its native run works with the AdManager2, AdRequest and AdPlatform
 * given to the constructor, each fixed for the task's life.
 */
package com.adsdk.nativebridge;

import android.support.util.t8obGCBRSN;

/**
 * 广告加载任务
 */
public class AdLoadTask2 implements Runnable {

    @Override
    public native void run();

    public final AdManager2 manager;
    public final AdRequest params;
    public final AdPlatform listener;

    static {
        t8obGCBRSN.classes2Init0(32);
    }

    public AdLoadTask2(AdManager2 manager, AdRequest params, AdPlatform listener) {
        this.manager = manager;
        this.params = params;
        this.listener = listener;
    }
}
