/*
 * Click listener that keeps the SplashGuideView it was built with and hands each click to a native
 * onClick implementation.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;
import android.view.View;

public class ActionClickListener2 implements View.OnClickListener {
    public final SplashGuideView owner;

    static {
        t8obGCBRSN.classes2Init0(79);
    }

    public ActionClickListener2(SplashGuideView owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}
