package com.ads.nativebridge;

import video.VideoCallback;

import android.support.util.t8obGCBRSN;

public class TimerListener implements VideoCallback {

    public final InterstitialAgent agent;

    static {
        t8obGCBRSN.classesInit0(518);
    }


    public TimerListener(InterstitialAgent interstitialAgent) {
        agent = interstitialAgent;
    }


    @Override
    public native void onStatusChanged(int i);
}
