package com.ads.nativebridge;

import android.support.util.t8obGCBRSN;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class RelativeTouchListener implements android.view.View.OnTouchListener {

    public final NativeExpressAgent agent;
    public final RelativeLayout layout;

    static {
        t8obGCBRSN.classesInit0(196);
    }


    public RelativeTouchListener(NativeExpressAgent nativeExpressAgent, RelativeLayout relativeLayout) {
        agent = nativeExpressAgent;
        layout = relativeLayout;
    }


    @Override
    public native boolean onTouch(View view, MotionEvent motionEvent);
}
