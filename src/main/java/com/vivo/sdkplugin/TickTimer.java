package com.vivo.sdkplugin;

import android.os.CountDownTimer;

/**
 * Counts down on the main thread: onTick every interval, onFinish when the time is up.
 */
public abstract class TickTimer extends CountDownTimer {

    public TickTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
