package com.ads.nativebridge;

import android.app.Activity;
import android.support.util.t8obGCBRSN;
import android.util.SparseArray;
import android.view.View;

import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.adsdk.nativebridge.AdRequest;
import com.adsdk.nativebridge.AdViewHost;

public class SplashAdManager {

    private static final String TAG = null;
    private boolean isFirstTime;
    private View mAdView;
    private SparseArray<View> mAdViewArray;
    private UnifiedVivoSplashAd vivoSplashAd;

    static {
        t8obGCBRSN.classesInit0(100);
    }


    public SplashAdManager() {
        isFirstTime = true;
        mAdViewArray = new SparseArray();
    }


    public static void access$000(SplashAdManager manager, Activity activity, String s, AdRequest adRequest,
                                  AdViewHost adViewHost) {
        manager.fetchSplashAD(activity, s, adRequest, adViewHost);
    }

    public static void access$100(SplashAdManager manager, String s, AdRequest adRequest) {
        manager.closeAd(s, adRequest);
    }

    public static SparseArray access$200(SplashAdManager manager) {
        return manager.mAdViewArray;
    }

    public static void access$300(SplashAdManager manager, View view, AdRequest adRequest, AdViewHost adViewHost) {
        manager.openAd(view, adRequest, adViewHost);
    }

    public static View access$402(SplashAdManager manager, View mAdView) {
        manager.mAdView = mAdView;
        return mAdView;
    }


    public native void loadSplash(String s, AdRequest adRequest, AdViewHost adViewHost);


    public native void onPause();


    public native void onResume();


    public native void clearTimeOutAd(AdRequest adRequest);


    public native void openSplash(AdRequest adRequest, AdViewHost adViewHost);

    private native void closeAd(String s, AdRequest adRequest);

    private native void fetchSplashAD(Activity activity, String s, AdRequest adRequest,
                                      AdViewHost adViewHost);

    private native void openAd(View view, AdRequest adRequest, AdViewHost adViewHost);
}
