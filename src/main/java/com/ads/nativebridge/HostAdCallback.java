/*
 * Ad-load callback whose single native onResult works against the AdHost passed to the
 * constructor.
 */
package com.ads.nativebridge;

import android.support.util.t8obGCBRSN;

import com.adsdk.nativebridge.AdCallback;

/**
 * 广告加载回调
 */
public class HostAdCallback implements AdCallback {

    @Override
    public native void onResult();

    public final AdHost host;

    static {
        t8obGCBRSN.classesInit0(162);
    }

    public HostAdCallback(AdHost host) {
        this.host = host;
    }
}
