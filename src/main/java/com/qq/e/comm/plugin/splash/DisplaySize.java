package com.qq.e.comm.plugin.splash;

import model.AdModel;

/**
 * Runs a splash load: start marks it running, onAdLoaded takes the ad that arrived and shows it
 * when the load was asked to show.
 */
public class DisplaySize {
    public interface Listener {
        void onLoadFailed(int result);
    }

    private SplashModel model;
    private SplashAdController controller;

    public void init(SplashModel model, SplashAdController controller) {
        this.model = model;
        this.controller = controller;
    }

    public void start() {
        controller.validator.loading = true;
    }

    public void onAdLoaded(AdModel ad) {
        if (controller == null || !controller.validator.loading) {
            return;
        }
        controller.validator.loading = false;
        controller.loader.finish();
        model.model = ad;
        model.loadStart = System.currentTimeMillis();
        controller.loaded = true;
        if (model.showAfterLoad) {
            controller.showAd(model.fullScreen, model.container);
        }
    }

    public void release() {
        if (controller != null) {
            controller.validator.loading = false;
        }
    }
}
