package com.qq.e.comm.plugin.splash;

/**
 * Binds the splash model to its controller while a load or show runs.
 */
public class SplashBinder {
    public SplashModel model;
    public SplashAdController controller;

    public void bind(SplashModel model, SplashAdController controller) {
        this.model = model;
        this.controller = controller;
    }

    public void release() {
        model = null;
        controller = null;
    }
}
