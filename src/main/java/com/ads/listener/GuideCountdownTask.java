/*
 * Runnable bound to one SplashGuideView, whose native run acts on it when posted; the static block
 * runs once when the class loads.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;

public class GuideCountdownTask implements Runnable {
    public final SplashGuideView guideView;

    static {
        t8obGCBRSN.classes2Init0(144);
    }

    public GuideCountdownTask(SplashGuideView guideView) {
        this.guideView = guideView;
    }

    @Override
    public native void run();
}
