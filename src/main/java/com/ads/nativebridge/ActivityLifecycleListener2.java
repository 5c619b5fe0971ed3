package com.ads.nativebridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.util.t8obGCBRSN;

public class ActivityLifecycleListener2 implements Application.ActivityLifecycleCallbacks {

    public final NativeAdManager manager;

    static {
        t8obGCBRSN.classesInit0(224);
    }


    public ActivityLifecycleListener2(NativeAdManager nativeAdManager) {
        manager = nativeAdManager;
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
