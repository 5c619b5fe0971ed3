package com.ads.nativebridge;

import android.support.util.t8obGCBRSN;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.base.view.clickable.s;
import com.adsdk.nativebridge.AdRequest;
import com.adsdk.nativebridge.AdViewHost;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class BannerAdManager {

    private static final String TAG = null;
    private static final String AGENTNAME = null;
    private SparseArray<UnifiedVivoBannerAd> mBannerSparseArray;
    private SparseArray<View> bannerSparseArray;
    private WeakReference<s> bannerDownView;
    private HashMap<String, String> bannerMap;
    private boolean isBannerShowing;
    private boolean isReportFullClick;
    private boolean isFullScreanClick;

    static {
        t8obGCBRSN.classesInit0(687);
    }


    public BannerAdManager() {
        isReportFullClick = false;
        mBannerSparseArray = new SparseArray();
        bannerSparseArray = new SparseArray();
        bannerMap = new HashMap();
        isFullScreanClick = false;
    }


    public static boolean access$000(BannerAdManager manager) {
        return manager.isBannerShowing;
    }

    public static boolean access$002(BannerAdManager manager, boolean isBannerShowing) {
        manager.isBannerShowing = isBannerShowing;
        return isBannerShowing;
    }

    public static HashMap access$100(BannerAdManager manager) {
        return manager.bannerMap;
    }

    public static SparseArray access$200(BannerAdManager manager) {
        return manager.mBannerSparseArray;
    }

    public static String access$300(BannerAdManager manager, UnifiedVivoBannerAd ad, boolean flag,
                                   AdRequest adRequest) {
        return manager.getAdSource(ad, flag, adRequest);
    }

    public static WeakReference access$400(BannerAdManager manager) {
        return manager.bannerDownView;
    }

    public static boolean access$500(BannerAdManager manager) {
        return manager.isReportFullClick;
    }

    public static boolean access$502(BannerAdManager manager, boolean isReportFullClick) {
        manager.isReportFullClick = isReportFullClick;
        return isReportFullClick;
    }

    public static boolean access$600(BannerAdManager manager) {
        return manager.isFullScreanClick;
    }

    public static boolean access$602(BannerAdManager manager, boolean isFullScreanClick) {
        manager.isFullScreanClick = isFullScreanClick;
        return isFullScreanClick;
    }

    public static SparseArray access$700(BannerAdManager manager) {
        return manager.bannerSparseArray;
    }

    public static View access$800(BannerAdManager manager, ViewGroup group) {
        return manager.getCv(group);
    }


    public native void loadBanner(AdRequest adRequest);


    public native void loadOfferWall(AdRequest adRequest);


    public native void clearTimeOutAd(AdRequest adRequest);


    public native void openBanner(AdRequest adRequest, AdViewHost adViewHost);


    public native void closeBanner(AdRequest adRequest);


    public native void openOfferWall(AdRequest adRequest);

    private native String getAdSource(UnifiedVivoBannerAd unifiedVivoBannerAd, boolean flag,
                                      AdRequest adRequest);

    private native View getCv(ViewGroup viewGroup);


    public native boolean dispatchTouchEvent(MotionEvent motionEvent);


    public static native boolean checkTextButton(String s);
}
