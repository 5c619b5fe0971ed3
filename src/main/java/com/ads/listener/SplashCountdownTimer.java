/*
 * CountDownTimer tied to a SplashAdView: once started, Android calls onTick every
 * countDownInterval milliseconds with the time left and calls onFinish once millisInFuture has
 * elapsed, and both are handled natively.
 */
package com.ads.listener;

import android.os.CountDownTimer;
import android.support.util.t8obGCBRSN;

public class SplashCountdownTimer extends CountDownTimer {
    public final SplashAdView owner;

    static {
        t8obGCBRSN.classes2Init0(90);
    }

    public SplashCountdownTimer(SplashAdView owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public native void onFinish();

    @Override
    public native void onTick(long millisUntilFinished);
}
