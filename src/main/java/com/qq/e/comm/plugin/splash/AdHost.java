package com.qq.e.comm.plugin.splash;

/**
 * Holds the splash's host while a load or show runs.
 */
public class AdHost {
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
