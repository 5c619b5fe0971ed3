/*
 * Loads and shows native ads through native methods. It keeps three SparseArrays keyed by int: ad
 * objects, their views and the requests behind them. Construction registers an
 * ActivityLifecycleListener2 on the SdkCore application, so the manager hears Activity changes
 * from then on; onResume, onPause and onDestroy are separate native hooks. Static accessors give
 * other classes the current Activity, the view and ad arrays, and a way to call the private
 * registerView.
 */
package com.ads.nativebridge;

import app.context.SdkCore;

import android.app.Activity;
import android.support.util.t8obGCBRSN;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.example.ads.nativead.NativeAdImpl;
import com.adsdk.nativebridge.AdRequest;

import java.util.List;

public class NativeAdManager {
    private static final String TAG = null;
    private SparseArray<NativeAdImpl> mNativeBeans = new SparseArray<>();
    private SparseArray<View> mNativeViews = new SparseArray<>();
    public boolean isQQVideo;
    private Activity currentActivity;
    private SparseArray<AdRequest> msgParams = new SparseArray<>();
    private boolean isFirstTime = true;
    /**
     * Starts at -1 and is changed only by native code.
     */
    private int plaqueWidth = -1;

    private NativeVideoView tVideoView;

    static {
        t8obGCBRSN.classesInit0(292);
    }

    /**
     * Every new instance registers one more callback with the application and never removes it
     * here. Creating the manager twice therefore means lifecycle events reach both instances.
     */
    public NativeAdManager() {
        SdkCore.getInstance().getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleListener2(this));
    }

    public static Activity access$000(NativeAdManager manager) {
        return manager.currentActivity;
    }

    public static SparseArray access$100(NativeAdManager manager) {
        return manager.mNativeViews;
    }

    public static SparseArray access$200(NativeAdManager manager) {
        return manager.mNativeBeans;
    }

    /**
     * Forwards all five arguments unchanged to the private native registerView. This is how
     * callers outside the class reach that method.
     */
    public static void access$300(NativeAdManager manager, ViewGroup viewGroup, List list, AdRequest adRequest,
            ViewGroup.LayoutParams layoutParams, NativeAdImpl nativeAdImpl) {
        manager.registerView(viewGroup, list, adRequest, layoutParams, nativeAdImpl);
    }

    public native void onResume();

    public native void onPause();

    public native void onDestroy();

    public native void loadAD(AdRequest adRequest);

    public native void loadNativeAD(AdRequest adRequest);

    private native void registerView(ViewGroup viewGroup, List<View> list, AdRequest adRequest, ViewGroup.LayoutParams layoutParams, NativeAdImpl nativeAdImpl);

    public native void clearTimeOutAd(AdRequest adRequest);

    public native void closeMsg(AdRequest adRequest);
}
