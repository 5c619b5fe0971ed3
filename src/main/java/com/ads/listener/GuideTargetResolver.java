/*
 * TargetResolver tied to a SplashGuideView; its native Oo0o0O0 turns an AdRequest into an int with
 * that guide view at hand.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;

import com.adsdk.nativebridge.AdRequest;

public class GuideTargetResolver implements TargetResolver {
    public final SplashGuideView guideView;

    static {
        // Registers this class's native methods.
        t8obGCBRSN.classes2Init0(149);
    }

    public GuideTargetResolver(SplashGuideView splashGuideView) {
        this.guideView = splashGuideView;
    }

    @Override
    public native int Oo0o0O0(AdRequest request);
}
