package com.ad.splash;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.util.t8obGCBRSN;

public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public final AdSdkAdapter adapter;

    static {
        t8obGCBRSN.classesInit0(282);
    }

    public ActivityLifecycleListener(AdSdkAdapter adapter) {
        this.adapter = adapter;
    }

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
}
