/*
 * Represents one loaded reward-video ad and drives its display. Both attachActivity and showAd
 * lead to showAdInternal. It reports readiness and per-ad reports for the main ad and each sub-ad,
 * then rejects a missing, already shown or expired ad with an error code. Otherwise it marks the
 * ad as shown, opens the reward page or the video and reports the show result. Errors and events
 * reach the adConfig handler through dispatchEvent, posted via ThreadHelper.
 */
package app.rewardad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.adapter.AdType;
import app.adapter.AdapterConfig;
import app.adapter.AdapterContext;
import app.bridge5.BridgeFactory;
import app.bridge5.BridgeValue;
import app.context2.AppContext;
import app.notify.IntentLauncher;
import app.notify.ListenerRegistry;
import app.payload.AdSdkManager;
import app.sdk.ReportDispatcher;

import ads.core.CodeCache;
import core.DebugLog;
import ads.core.RewardPageHelper;
import ads.core.ScheduleUtils;
import ads.core.ThreadHelper;

import model.AdModel;
import addata.RewardAdData;

import adservice.AdContainer;
import adservice.AdEventListener;
import adservice.AdServiceLocator;
import adservice.GenericAdTypeCapture;

import report.AdEventDispatcher;
import report.AdEventType;

import event.AdEventHandler;
import event.AdMessage;

import log.Logger;

import tracker.AdImpressionTracker;

import exposure.ExposureTracker;

import rewardvideo.AdMarker;

import loader.AdLoader;

import app.ad.adapter.InterstitialAdapter;

import platform.PlatformBridge;

import datasource.AdDataSource;

import yaq.gdtadv;

import java.util.HashMap;
import java.util.Map;

/**
 * 激励视频广告
 */
public class RewardVideoAd implements InterstitialAdapter, ListenerRegistry.Listener, AdEventListener {
    static {
        // Registers the reward-video ad type with the SDK manager once, when the class is first
        // loaded.
        AdSdkManager.getInstance().registerAdType(AdType.REWARDVIDEOAD);
    }

    public static final String TAG = RewardVideoAd.class.getSimpleName();

    public RewardAdData adData;

    public long startTime;
    /**
     * Set by showAdInternal once an ad passes its checks, so a second show fails with 4015;
     * volatile so a write on one thread is seen by others.
     */
    public volatile boolean destroyed;
    public PlatformBridge platformBridge;
    public AdContainer container;
    public ReportDispatcher<RewardAdData> adLoader;
    public boolean autoShow;
    public String clickId;
    public String placementId;
    public AdapterContext requestor;
    /**
     * Receives the AdMessage events built in dispatchEvent; while it is null, events are dropped.
     */
    public AdEventHandler adConfig;

    /**
     * Object ids for which code 5002 has already been delivered.
     */
    public Map<String, Boolean> clickedMap = new HashMap<>();

    /**
     * An anonymous subclass keeps RewardAdData in its generic supertype, where it can be read at
     * run time.
     */
    public static final AdTypeToken<RewardAdData> AD_TYPE_TOKEN = new AdTypeToken<RewardAdData>() {};

    /**
     * PAGE opens the reward page; any other value, including null, opens the video.
     */
    public RewardDisplayMode displayMode;
    public AdEventType reportContext;
    public StubHolder stub;

    /**
     * Fetches the reward page config through gdtadv.getobjresult and casts it to AdapterConfig;
     * showAdInternal calls it for the per-ad reports and again for dispatchRequest.
     */
    public AdapterConfig getRewardPage() { return (AdapterConfig) gdtadv.getobjresult(336, 0, this); }
    @Override
    public boolean isReady() { return this.destroyed; }
    @Override
    public boolean isValid() { return !isReady() && !isExpired(); }
    public String getAdId() { return this.adData == null ? null : this.adData.getAdId(); }
    public int getAdPriority() { return this.adData == null ? -1 : this.adData.getPriority(); }
    @Override
    public void show() { stub.unsupported(); sendEvent(null, 0); }
    @Override
    public void setDataSource(AdDataSource dataSource) { }
    @Override
    public AdContainer getContainer() { return container; }
    @Override
    public void setMuted(boolean autoShow) { this.autoShow = autoShow; }
    public boolean hasAdData() { return adData == null ? false : adData.isAvailable(); }
    public String[] getTitleArray() { return new String[]{adData == null ? "" : adData.getTitle()}; }
    public String[] getUrlArray() { return new String[]{adData == null ? "" : adData.getUrl()}; }
    /**
     * Multiplies the data's video duration by 1000, so 15 becomes 15000; 0 without data.
     */
    public int getAdDuration() { return adData == null ? 0 : adData.getVideoDuration() * 1000; }
    @Override
    public int getAdLevel() { return adData == null ? -1 : adData.getLevel(); }
    public int getAdStatus() { return adData == null ? -1 : adData.getStatus(); }
    @Override
    public void setEventListener(AdMarker marker) { }
    public void setClickId(String clickId) { this.clickId = clickId; }
    @Override
    public void setTagId(int tagId) { if (adData != null) { CodeCache.cacheId(adData.getCacheKey(), tagId); } }
    @Override
    public Map<String, Object> getExtras() { return adData != null ? adData.getExtraInfo() : new HashMap<>(); }

    @Override
    public int getType() { return AdType.REWARDVIDEOAD.getPageIndex(); }
    @Override
    public void onStateChanged(int state) { }

    @Deprecated
    public long getStartTime() { return startTime; }

    /**
     * Delegates to ScheduleUtils.logIfElapsed with the start time; when it returns true,
     * showAdInternal rejects the ad with 5012.
     */
    public final boolean isExpired() { return ScheduleUtils.logIfElapsed(startTime); }

    @Override
    public void attachActivity(Activity activity) {
        // A null activity is reported as error 4001, and nothing is shown.
        if(activity == null) {
            Logger.error("传入参数错误：showAD传入参数activity为空");
            reportError(4001);
            return;
        }
        // An activity context can start activities in its own task, so newTask is false here.
        showAdInternal(activity, false);
    }

    public void showAdInternal(Context context, boolean newTask) {
        // Readiness is reported before any check, so it is sent even for calls that then fail.
        RewardVideoReporter.reportReady(this.reportContext);
        int resultCode = 0;
        // Reports go out for the main ad and then for each sub-ad, all with the same page config;
        // sub-ads are cast to RewardAdData.
        if (this.adData != null && this.adLoader != null) {
            AdapterConfig rewardPage = getRewardPage();
            this.adLoader.dispatchReport(this.adData, rewardPage, this.platformBridge, this.requestor, null, this.reportContext);
            for (int i = 0; i < this.adData.getSubAdCount(); i += 1) {
                RewardAdData rewardAdData = (RewardAdData) this.adData.getSubAd(i);
                this.adLoader.dispatchReport(rewardAdData, rewardPage, this.platformBridge, this.requestor, null, this.reportContext);
            }
        }

        // The first matching case decides the code: no data gives 4014, already shown 4015,
        // expired 5012; an expired ad that was already shown gets 4015.
        if (this.adData == null) {
            resultCode = 4014;
        } else if (this.destroyed) {
            resultCode = 4015; // 多次调用showAD方法
        } else if (this.isExpired()) {
            resultCode = 5012; // 广告已失效
        }
        // A failure goes both to the listener through reportError and to the reporter as a
        // progress code.
        if(resultCode != 0) {
            reportError(resultCode);
            RewardVideoReporter.reportProgress(this.reportContext, resultCode);
            return;
        }
        // Marked as shown before launching, so a repeat call fails with 4015 even if the launch
        // fails.
        this.destroyed = true;
        if (this.adLoader != null) {
            this.adLoader.dispatchRequest(this.getRewardPage(), this.platformBridge, this.requestor, this.reportContext);
        }

        if (this.displayMode != RewardDisplayMode.PAGE) {
            this.jumpToRewardVideo(this.adData, context, newTask);
        }
        else {
            this.jumpToRewardPage(this.adData, context, newTask);
        }
        // Reported after the launch call returns.
        this.reportShowResult();
    }

    public final void reportShowResult() {
        if (this.adData == null) {
            return;
        }
        boolean ready = this.adData.isPreloaded();
        if (!ready) {
            System.currentTimeMillis();
            AppContext.getInstance().getDelegate();
            this.adData.getCacheKey();
        }
        // The detail value packs two facts: the hundreds part is 2 when placementId is non-empty
        // and 1 otherwise, plus getAdTypeCode; with placementId and adLoader set it is 2*100+3 =
        // 203, with neither 100.
        boolean hasAutoShow = !TextUtils.isEmpty(this.placementId);
        int i = hasAutoShow ? 2 : 1;
        int adType = this.getAdTypeCode();
        AdEventDispatcher.reportDetail(1020053, this.reportContext, 1, i * 100 + adType, null);
        RewardVideoReporter.reportPlayState(this.reportContext, ready, hasAutoShow);
    }

    public final int getAdTypeCode() {
        // 3 when an adLoader is set, else 0; used only in the value packed by reportShowResult.
        return this.adLoader != null ? 3 : 0;
    }

    public final void reportError(int resultCode) {
        this.dispatchEvent(null, resultCode);
    }

    public final void dispatchEvent(final AdModel adModel, final int resultCode) {
        // Wraps resultCode in an AdMessage of kind 107 for adConfig, posted through
        // ThreadHelper.post3 rather than delivered directly.
        ThreadHelper.post3(new Runnable() {
            @Override
            public void run() {
                if (adConfig != null) {
                    // 5002 is delivered only once per ad object
                    if (resultCode == 5002) {
                        // With a null adModel the key stays empty and is never checked, so such
                        // 5002 events are always delivered.
                        String aType = "";
                        if (adModel != null) {
                            Boolean alwaysTrue = Boolean.TRUE;
                            aType = adModel.getObjectId();
                            if (alwaysTrue.equals(clickedMap.get(aType))) {
                                return;
                            }
                        }
                        clickedMap.put(aType, Boolean.TRUE);
                    }
                    adConfig.onEvent(new AdMessage(107, resultCode));
                }
            }
        });
    }

    public final void sendEvent(String event, int code) {
        // Passes the event and code to gdtadv.getVresult together with this ad.
        gdtadv.getVresult(335, 0, this, event, code);
    }

    /**
     * The application context is not an activity, so newTask is true and FLAG_ACTIVITY_NEW_TASK is
     * added on launch.
     */
    public void showAd() { showAdInternal(AppContext.getInstance().getContext(), true); }

    public final void jumpToRewardVideo(RewardAdData rewardAdData, Context context, boolean newTask) {
        DebugLog.debug(TAG, "jumpToRewardVideo");
        // Registers this object as the listener on the bridge value for the ad's object id, before
        // the reports and the launch.
        BridgeFactory.find(rewardAdData.getObjectId(), BridgeValue.class).setListener(this);
        reportClick(rewardAdData);
        reportCallback(rewardAdData);
        reportExposure(rewardAdData);
        IntentLauncher.launch(context, rewardAdData, newTask);
    }

    public final void jumpToRewardPage(RewardAdData rewardAdData, Context context, boolean newTask) {
        DebugLog.debug(TAG, "jumpToRewardPage");
        Intent intent = new Intent();
        // The activity class name comes from RewardPageHelper; the extras select the rewardPage
        // delegate and identify the ad by objectId.
        intent.setClassName(context, RewardPageHelper.getActivityClassName());
        intent.putExtra("gdt_activity_delegate_name", "rewardPage");
        intent.putExtra("appid", rewardAdData.getAppId());
        // Launch time in milliseconds since the epoch.
        intent.putExtra("clickStartTime", System.currentTimeMillis());
        intent.putExtra("objectId", rewardAdData.getObjectId());
        // The ad data goes on the bridge before startActivity, so the page can look it up by
        // objectId.
        BridgeFactory.find(rewardAdData.getObjectId(), BridgeValue.class).setAdData(rewardAdData);
        if (newTask) {
            // FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(268435456);
        }
        // If startActivity throws, for example when the activity is not found, the method returns
        // without registering this object as the listener.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            return;
        }
        BridgeFactory.find(rewardAdData.getObjectId(), BridgeValue.class).setListener(this);
    }

    public final void reportClick(RewardAdData rewardAdData) {
        // Looks up the AdLoader registered for the ad's object id and loads it.
        AdServiceLocator.get(rewardAdData.getObjectId(), AdLoader.class).load();
        new GenericAdTypeCapture<Void>(this) {};
        throw null;
    }

    public final void reportCallback(RewardAdData rewardAdData) {
        // Looks up the impression tracker for the ad's object id and records an impression.
        AdServiceLocator.get(rewardAdData.getObjectId(), AdImpressionTracker.class).trackImpression();
        new GenericAdTypeCapture<String>(this) {};
        throw null;
    }

    public final void reportExposure(RewardAdData rewardAdData) {
        // Looks up the exposure tracker for the ad's object id and records an exposure.
        AdServiceLocator.get(rewardAdData.getObjectId(), ExposureTracker.class).trackExposure();
        new GenericAdTypeCapture<Object>(this) {};
        throw null;
    }
}
