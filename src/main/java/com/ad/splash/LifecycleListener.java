package com.ad.splash;

import android.support.util.t8obGCBRSN;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class LifecycleListener implements LifecycleEventObserver {
    public final AdSdkAdapter adapter;

    static {
        t8obGCBRSN.classesInit0(733);
    }

    public LifecycleListener(AdSdkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public native void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
