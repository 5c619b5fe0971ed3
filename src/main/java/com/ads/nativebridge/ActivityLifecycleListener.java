/*
 * Passes every Activity lifecycle event from the Application to native methods, along with the
 * Activity and, where there is one, its Bundle. The listener keeps only the AdManager2 it was
 * built with. The native code reaches that manager through the host field.
 */
package com.ads.nativebridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.util.t8obGCBRSN;

import com.adsdk.nativebridge.AdManager2;

/**
 * Activity 生命周期监听
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    @Override
    public native void onActivityCreated(Activity activity, Bundle bundle);

    @Override
    public native void onActivityDestroyed(Activity activity);

    @Override
    public native void onActivityPaused(Activity activity);

    @Override
    public native void onActivityResumed(Activity activity);

    @Override
    public native void onActivitySaveInstanceState(Activity activity, Bundle bundle);

    @Override
    public native void onActivityStarted(Activity activity);

    @Override
    public native void onActivityStopped(Activity activity);

    /**
     * Set once in the constructor and never reassigned, so every callback on this instance works
     * against the same manager.
     */
    public final AdManager2 host;

    static {
        t8obGCBRSN.classesInit0(427);
    }

    public ActivityLifecycleListener(AdManager2 host) {
        this.host = host;
    }
}
