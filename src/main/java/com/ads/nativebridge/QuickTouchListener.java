package com.ads.nativebridge;

import android.support.util.t8obGCBRSN;
import android.view.MotionEvent;
import android.view.View;

import com.vivo.ad.card.e;

public class QuickTouchListener implements android.view.View.OnTouchListener {

    public final InterstitialAgent agent;
    public final e touchHandler;

    static {
        t8obGCBRSN.classesInit0(604);
    }


    public QuickTouchListener(InterstitialAgent interstitialAgent, e e) {
        agent = interstitialAgent;
        touchHandler = e;
    }


    @Override
    public native boolean onTouch(View view, MotionEvent motionEvent);
}
