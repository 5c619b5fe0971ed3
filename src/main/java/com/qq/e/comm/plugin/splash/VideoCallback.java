package com.qq.e.comm.plugin.splash;

/**
 * Follows the shown splash: begin marks the display as successful.
 */
public class VideoCallback {
    private SplashModel model;

    public void bind(SplashModel model, SplashAdController controller) {
        this.model = model;
    }

    public void begin() {
        if (model != null) {
            model.successFlag.set(true);
        }
    }

    public void release() {
        model = null;
    }
}
