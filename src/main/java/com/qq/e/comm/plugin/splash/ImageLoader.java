package com.qq.e.comm.plugin.splash;

/**
 * The splash controller's checks: one load at a time, no load or show after the ad was shown,
 * and whether a loaded ad is ready.
 */
public class ImageLoader {
    private final SplashModel model;
    public boolean loading;
    public int lastError;

    public ImageLoader(SplashModel model) {
        this.model = model;
    }

    public boolean canLoad() {
        return !loading;
    }

    public boolean canStartLoad() {
        return !model.shown;
    }

    /** True when an ad is held and it is ready. */
    public boolean checkReady() {
        return model.getModel() != null && model.getModel().isReady();
    }

    public boolean canShow() {
        return !model.shown;
    }

    public boolean checkShowable() {
        return !loading;
    }

    /** A load is running or an ad is held. */
    public boolean isActive() {
        return loading || model.getModel() != null;
    }

    public int getLastError() {
        return lastError;
    }
}
