/*
 * Click listener that keeps a SplashGuideView and lets a native onClick handle each click on the
 * view it is set on.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;
import android.view.View;

public class SkipClickListener implements View.OnClickListener {
    public final SplashGuideView owner;

    static {
        t8obGCBRSN.classes2Init0(76);
    }

    public SkipClickListener(SplashGuideView owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View view);
}
