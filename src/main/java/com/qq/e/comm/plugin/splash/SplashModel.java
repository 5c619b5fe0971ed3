package com.qq.e.comm.plugin.splash;

import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicReference;

import event.AdEventHandler;
import model.AdModel;
import report.AdEventType;

/**
 * State of one splash ad: the loaded ad and how it is to be shown, shared by the controller and
 * its components.
 */
public class SplashModel {
    public AdModel model;
    public AdEventHandler listener;
    public ViewGroup container;
    public View adView;
    public boolean fullScreen;
    public boolean showAfterLoad;
    public boolean shown;
    public long loadStart;
    public byte[] data;
    public int mode;
    public int delay;
    public int displayMode;
    public String title;
    public final AtomicReference<Boolean> successFlag = new AtomicReference<>();

    public AdModel getModel() {
        return model;
    }

    public AdEventType getEventType() {
        return AdEventType.of(model);
    }

    /** Starts a new load: the previous ad, its view and its show state are dropped. */
    public void init() {
        model = null;
        adView = null;
        shown = false;
        loadStart = 0;
        successFlag.set(null);
    }

    public void release() {
        model = null;
        adView = null;
        container = null;
    }
}
