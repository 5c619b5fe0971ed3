package com.ads.nativebridge;

import video.VideoCallback;

import android.support.util.t8obGCBRSN;

public class CountdownListener implements VideoCallback {

    public final RewardAdListener listener;

    static {
        t8obGCBRSN.classesInit0(458);
    }


    public CountdownListener(RewardAdListener rewardAdListener) {
        listener = rewardAdListener;
    }


    @Override
    public native void onStatusChanged(int i);
}
