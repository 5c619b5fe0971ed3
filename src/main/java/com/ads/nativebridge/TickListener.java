package com.ads.nativebridge;

import video.VideoCallback;

import android.support.util.t8obGCBRSN;

public class TickListener implements VideoCallback {

    public final InterstitialAgent agent;

    static {
        t8obGCBRSN.classesInit0(165);
    }


    public TickListener(InterstitialAgent interstitialAgent) {
        agent = interstitialAgent;
    }


    @Override
    public native void onStatusChanged(int i);
}
