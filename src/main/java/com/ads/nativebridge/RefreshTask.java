package com.ads.nativebridge;

import android.support.util.t8obGCBRSN;

public class RefreshTask implements Runnable {

    public final RewardAdListener listener;

    static {
        t8obGCBRSN.classesInit0(370);
    }


    public RefreshTask(RewardAdListener rewardAdListener) {
        listener = rewardAdListener;
    }


    @Override
    public native void run();
}
