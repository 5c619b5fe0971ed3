package com.ad.splash;

import app.context.AdErrorInfo;
import app.context.AdRequestInfo;
import app.context.SdkCore;

import android.support.util.t8obGCBRSN;

public class AdSourceCallback implements SdkCore.PairCallback {
    public final AdSdkAdapter adapter;

    static {
        t8obGCBRSN.classesInit0(510);
    }

    public AdSourceCallback(AdSdkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public native void Oo0o0O0(AdRequestInfo adRequestInfo, AdErrorInfo adErrorInfo);
}
