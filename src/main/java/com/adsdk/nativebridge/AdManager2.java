/*
 * Central ad manager that receives Application and Activity lifecycle calls and builds AdRequest
 * objects from string maps. It loads, shows, hides and releases ads by position id and keeps
 * FrameLayout containers for them. Almost all logic is native; the Java side declares shared state
 * that native code reads, and helper classes such as AdLoadTask2, AdShowTask2 and
 * ActivityLifecycleListener hold a reference to it. Containers, requests by int id and string
 * extras live in ConcurrentHashMaps.
 */
package com.adsdk.nativebridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.util.t8obGCBRSN;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.ads.nativead.NativeAdBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.task.BaseHelper;

/**
 * 广告管理器
 */
public final class AdManager2 extends BaseHelper {
    /**
     * Maps a String key to an inner map of String to FrameLayout. Only the outer map is
     * concurrent; each inner HashMap gives no thread safety of its own.
     */
    public java.util.concurrent.ConcurrentHashMap<String, java.util.HashMap<String, FrameLayout>> containerViews = new ConcurrentHashMap<>();
    public int lastError;
    public int loadCount;
    /**
     * Created in the constructor as a plain ArrayList; unlike the maps beside it, it is not a
     * concurrent collection.
     */
    public List<AdPlatform> pendingAds;
    public int currentAdType;
    public boolean enabled = true;
    public java.util.concurrent.ConcurrentHashMap<Integer, AdRequest> paramsById;
    public int state;
    public java.util.concurrent.ConcurrentHashMap<String, String> extras;
    public android.app.Application application = null;
    /**
     * Shared by all instances and created in the static block. The reference is final, but the
     * list itself can change and has no synchronization.
     */
    public static final List<String> sActiveIds;

    static {
        // sActiveIds is assigned only after classes2Init0 returns, so anything reached from inside
        // that call would still see it as null.
        t8obGCBRSN.classes2Init0(33);
        sActiveIds = new ArrayList();
    }

    /**
     * Sets currentAdType to -1, state to 1, loadCount to 0 and lastError to -3. enabled starts
     * true and application null from their declarations, and containerViews is created when the
     * fields are initialised.
     */
    public AdManager2() {
        // 主线程 Handler 只创建，不保存
        new Handler(Looper.getMainLooper());
        pendingAds = new ArrayList<>();
        paramsById = new ConcurrentHashMap<>();
        extras = new ConcurrentHashMap<>();
        currentAdType = -1;
        state = 1;
        loadCount = 0;
        lastError = -3;
    }

    /**
     * The instance comes from native code; the public constructor does not stop other instances
     * being made.
     */
    public static native AdManager2 getInstance();

    /**
     * Reads loadCount of the given manager with no null check, so a null argument throws
     * NullPointerException.
     */
    public static int getLoadCount(AdManager2 manager) {
        return manager.loadCount;
    }

    public native boolean showNativeAd(NativeAdBase ad, AdViewHost host);

    public native void registerAdPlatforms();

    public native AdViewHost getViewHost(AdRequest request);

    public native NativeAdBase getNativeAd(String positionId);

    public final native void dispatchRequest(AdRequest request);

    /**
     * Both createRequest and parseRequest turn a string map into an AdRequest; createRequest also
     * takes a boolean flag.
     */
    public final native AdRequest createRequest(HashMap<String, String> params, boolean flag);

    public native void setDebugMode(boolean debug);

    public native void setupContainers();

    public native void loadAd(String positionId);

    public native void closeAd(String positionId);

    public native void showAd(String positionId, boolean flag, int type);

    public native int getAdStatus(int type);

    public native AdPlatform getPlatform(String name);

    /**
     * 释放单个广告
     * @param positionId 广告位ID
     */
    public native void releaseAd(String positionId);

    public native Activity getCurrentActivity();

    public native boolean isAdReady(AdRequest request);

    public native void addAdView(View view, String positionId);

    public native FrameLayout getContainer(String positionId);

    public native AdRequest getRequest(int id);

    public native boolean displayAd(AdRequest request, AdViewHost host);

    public native void hideAd(String positionId);

    public native void reloadAds();

    public native NativeAdBase findNativeAd(AdRequest request);

    public final native void removeContainer(String positionId);

    public native void setContainerVisible(FrameLayout container, boolean visible);

    /**
     * The containers argument has the same type as the inner maps of containerViews.
     */
    public final native FrameLayout createContainer(AdRequest request, Activity activity, HashMap<String, FrameLayout> containers);

    public final native void startLoading();

    /**
     * Native Activity hooks. ActivityLifecycleListener, which gets every Activity lifecycle event,
     * holds an AdManager2 as its host.
     */
    public native void activityOnCreate(Activity activity);

    public native void activityOnDestroy(Activity activity);

    public native void activityOnPause(Activity activity);

    public native void activityOnResume(Activity activity);

    /**
     * Application hooks. On Android, attachBaseContext on an Application runs before its onCreate.
     */
    public native void applicationAttachBaseContext(Application application, Context context);

    public native void applicationOnCreate(Application application);

    public native void resetState();

    public native Application getApplication();

    public native void onTouchEvent(MotionEvent event);

    public native void setAdType(int type);

    public final native void attachAdView(View view, String positionId, ViewGroup parent);

    public native boolean applyExtras(AdExtras extras);

    public native void preloadAd(String positionId);

    public native void setEnabled(boolean enabled);

    public native void onAdClicked(String positionId);

    public native void clearAds();

    public native List<AdRequest> getRequests(String positionId);

    /**
     * Takes a position id plus x, y, width and height ints for placing the native ad.
     */
    public native NativeAdBase loadNativeAd(String positionId, int x, int y, int width, int height);

    public native int getAdCount();

    public native void onAdClosed(String positionId);

    public final native AdRequest parseRequest(HashMap<String, String> params);

    public native void onRequestFinished(AdRequest request);

    public native void setAdStatus(String positionId, int status);

    /**
     * Looks a container up by both position id and request, while getContainer takes only the
     * position id.
     */
    public native FrameLayout findContainer(String positionId, AdRequest request);

    public final native void removeRequest(AdRequest request);

    public native boolean isEnabled();

    /**
     * Takes the Activity as well as the position id and request, unlike findContainer.
     */
    public final native FrameLayout obtainContainer(Activity activity, String positionId, AdRequest request);

    public native void removeContainerView(FrameLayout container);

    public native AdRequest findRequest(String positionId);

    public native void showAdView(View view, String positionId, AdRequest request);

    public native int[] getAdSize();

    public native void refreshAds();

    public native void onAdShown(String positionId);

    public native void cacheRequest(AdRequest request);
}
