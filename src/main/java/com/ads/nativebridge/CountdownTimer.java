/*
 * Counts down an ad's display time. The base CountDownTimer calls native onTick every intervalMs
 * until totalMs has passed, then calls native onFinish. Both reach the agent, the TextView to
 * update and the request through the final fields.
 */
package com.ads.nativebridge;

import android.os.CountDownTimer;
import android.support.util.t8obGCBRSN;
import android.widget.TextView;

import com.adsdk.nativebridge.AdRequest;

/**
 * 广告倒计时
 */
public class CountdownTimer extends CountDownTimer {

    @Override
    public native void onTick(long msUntilFinished);

    @Override
    public native void onFinish();

    public final NativeExpressAgent host;
    public final TextView countdownView;
    public final AdRequest params;

    static {
        t8obGCBRSN.classesInit0(107);
    }

    /**
     * Nothing runs until start() is called on the base class. With totalMs 5000 and intervalMs
     * 1000 there is roughly one onTick per second, each given the milliseconds left, and then one
     * onFinish.
     */
    public CountdownTimer(NativeExpressAgent host, long totalMs, long intervalMs, TextView countdownView, AdRequest params) {
        super(totalMs, intervalMs);
        this.host = host;
        this.countdownView = countdownView;
        this.params = params;
    }
}
