package com.ads.nativebridge;

import app.ads.TouchCallback;

import android.support.util.t8obGCBRSN;
import android.view.MotionEvent;

public class TouchEventListener implements TouchCallback {

    public final RewardAdListener listener;

    static {
        t8obGCBRSN.classesInit0(638);
    }


    public TouchEventListener(RewardAdListener rewardAdListener) {
        listener = rewardAdListener;
    }


    @Override
    public native void dispatchTouch(MotionEvent motionEvent);
}
