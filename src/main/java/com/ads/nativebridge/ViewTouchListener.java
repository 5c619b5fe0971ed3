package com.ads.nativebridge;

import android.support.util.t8obGCBRSN;
import android.view.MotionEvent;
import android.view.View;

public class ViewTouchListener implements android.view.View.OnTouchListener {

    public final RewardVideoHolder holder;
    public final View targetView;

    static {
        t8obGCBRSN.classesInit0(528);
    }


    public ViewTouchListener(RewardVideoHolder rewardVideoHolder, View view) {
        holder = rewardVideoHolder;
        targetView = view;
    }


    @Override
    public native boolean onTouch(View view, MotionEvent motionEvent);
}
