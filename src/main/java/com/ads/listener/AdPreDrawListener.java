/*
 * Pre-draw listener for a SplashGuideView whose native onPreDraw decides the returned boolean; by
 * the ViewTreeObserver contract, returning false cancels the current drawing pass.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;
import android.view.ViewTreeObserver;

public class AdPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final SplashGuideView owner;

    static {
        t8obGCBRSN.classes2Init0(71);
    }

    public AdPreDrawListener(SplashGuideView owner) {
        this.owner = owner;
    }

    @Override
    public native boolean onPreDraw();
}
