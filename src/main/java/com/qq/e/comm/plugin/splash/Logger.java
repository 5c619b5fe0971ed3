/*
 * Arms a one-shot timeout on the main thread for a splash load. If it fires while the controller's
 * validator still marks a load as running, error 4011 is recorded and the load fails.
 */
package com.qq.e.comm.plugin.splash;

import android.os.Handler;
import android.os.Looper;

/**
 * Load timeout: once the model's delay has passed with the load still running, the load fails
 * with 4011.
 */
public class Logger {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SplashModel model;
    private SplashAdController controller;

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (controller != null && controller.validator.loading) {
                controller.validator.lastError = 4011;
                controller.onLoadFailed(4011);
            }
        }
    };

    public void setup(SplashModel model, SplashAdController controller) {
        this.model = model;
        this.controller = controller;
    }

    public void start() {
        if (model != null) {
            handler.postDelayed(timeout, model.delay);
        }
    }

    /**
     * Removing before posting leaves at most one pending timeout, restarted with the full delay.
     */
    public void reset() {
        finish();
        start();
    }

    public void finish() {
        handler.removeCallbacks(timeout);
    }
}
