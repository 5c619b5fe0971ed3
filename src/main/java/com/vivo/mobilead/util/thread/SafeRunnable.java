package com.vivo.mobilead.util.thread;

import com.vivo.mobilead.util.LogUtil;

/**
 * A Runnable whose body may throw: the error is logged and the thread goes on.
 */
public abstract class SafeRunnable implements Runnable {

    public abstract void safelyRun();

    @Override
    public final void run() {
        try {
            safelyRun();
        } catch (Throwable e) {
            LogUtil.error("SafeRunnable", e);
        }
    }
}
