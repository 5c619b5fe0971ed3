package com.ads.nativebridge;

import android.support.util.t8obGCBRSN;
import android.view.MotionEvent;
import android.view.View;

public class ViewClickListener implements android.view.View.OnTouchListener {

    public final InterstitialAgent agent;
    public final View targetView;

    static {
        t8obGCBRSN.classesInit0(658);
    }


    public ViewClickListener(InterstitialAgent interstitialAgent, View view) {
        agent = interstitialAgent;
        targetView = view;
    }


    @Override
    public native boolean onTouch(View view, MotionEvent motionEvent);
}
