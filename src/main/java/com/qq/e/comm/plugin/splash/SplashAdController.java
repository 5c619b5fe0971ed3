/*
 * Drives one splash ad through loading and showing. Every load entry point funnels into loadAd and
 * every show entry point into showAd, and both read and write one shared SplashModel that the
 * helper objects are bound to. loadAd passes the validator's gates, binds the helpers through
 * initListeners, records timing and the computed delay, then starts the reporter. showAd later
 * checks readiness and the full-screen flag fixed at load before handing the model and container
 * to the shower. Failures go through onLoadFailed, which reports, notifies the bound listener on a
 * posted runnable and releases the helpers.
 */
package com.qq.e.comm.plugin.splash;

import app.ad.adapter.NativeAdapter;
import callback.SplashAdListener;
import ads.core.CodeCache;
import common.LogUtil;
import ads.core.ThreadHelper;
import common.TimeUtils;
import console.ConsoleLog;
import app.model2.ConfigMarker;
import app.model2.EventMarker;
import app.model2.ModelChecker;
import app.model2.StateMarker;
import app.model2.ViewMarker;
import event.AdEventHandler;
import event.AdMessage;
import rewardvideo.AdMarker;
import app.payload.AdSdkManager;
import shared.AdObject;
import app.ad.AdViewManager;
import app.adapter.AdType;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import model.AdModel;
import model.SplashTarget;

public class SplashAdController
        implements
        NativeAdapter,
        ModelChecker<SplashTarget>,
        ConfigMarker,
        ViewMarker,
        EventMarker,
        StateMarker,
        DisplaySize.Listener {

    public static final String TAG;

    public static boolean enabled;

    static {
        // Registration with the SDK manager happens once, when the class is first initialized,
        // before any instance exists.
        AdSdkManager.getInstance().register(AdType.SPLASH);
        TAG = SplashAdController.class.getSimpleName();
        enabled = true;
    }

    public AdHost               adBinder = new AdHost();
    public SplashModel          splashModel = new SplashModel();
    public VideoCallback        preloader = new VideoCallback();
    public SplashBinder         splashBinder = new SplashBinder();
    /**
     * The validator is the only helper built with the model up front; the others get it through
     * initListeners or, for adShower, through show.
     */
    public ImageLoader          validator = new ImageLoader(splashModel);
    public Logger               loader = new Logger();
    public ScreenUtils          adShower = new ScreenUtils();
    public DisplaySize          reporter = new DisplaySize();
    /**
     * Passed as the render flag of the load report and as the show flag of the exposure report.
     */
    public boolean              loaded;
    public long                 showStartTime;

    /**
     * 添加到指定容器中
     *
     * @param container 展示广告的容器
     */
    @Override
    public void addToContainer(ViewGroup container) {
        // Passes true as the full-screen flag, so this only shows an ad loaded through show or
        // detachFrom; after load or addOverlay, showAd reports 5024.
        showAd(true, container);
    }

    @Override
    public void attachToLayout(ViewGroup container) {
        // Passes false, so it matches ads loaded through load or addOverlay and fails with 5024
        // after show or detachFrom.
        showAd(false, container);
    }

    /**
     * Checks run in this order, each stopping with a console warning or silently: null container,
     * no loaded model or checkReady false, canShow false, checkShowable false. Only after that is
     * the show reported.
     */
    public final void showAd(boolean isFullScreen, ViewGroup container) {
        if (container == null) {
            ConsoleLog.warn("展示广告容器不能为空");
            return;
        }

        if (splashModel.getModel() == null || !validator.checkReady()) {
            ConsoleLog.warn("加载广告后再调用 show 接口");
            return;
        }

        if (!validator.canShow()) {
            ConsoleLog.warn("请勿重复调用 show 接口");
            return;
        }

        if (!validator.checkShowable()) {
            return;
        }

        // The show is reported before the mode and time checks, so a show that then fails with
        // 5024 or 5012 yields a show event followed by an error event.
        SplashReporter.reportShow(splashModel);

        int error = 0;
        // Example: load() stores fullScreen false; a later addToContainer passes true, the flags
        // differ and error 5024 ends the show.
        if (isFullScreen != splashModel.fullScreen) {
            error = 5024;
        } else if (isResourceReady()) {
            error = 5012;
        }

        if (error != 0) {
            SplashReporter.reportError(splashModel, error);
            // onLoadFailed also releases the helpers and the model, so a fresh load is needed
            // after either error.
            onLoadFailed(error);
            return;
        }

        // Replaces the container stored by loadAd, which is null for load and show.
        splashModel.container = container;
        adShower.show(splashModel, this);
        preloader.begin();
    }

    /**
     * Delegates to TimeUtils.isElapsed on the model's load start; showAd treats true as error
     * 5012, and isValid returns the negation.
     */
    public final boolean isResourceReady() {
        return TimeUtils.isElapsed(splashModel.loadStart);
    }

    @Override
    public void addOverlay(ViewGroup container) {
        // The four load entry points differ only in flags: addOverlay and detachFrom show on load
        // and need a container, while only detachFrom and show load in full-screen mode.
        loadAd(false, true, container);
    }

    @Override
    public void detachFrom(ViewGroup container) {
        loadAd(true, true, container);
    }

    @Override
    public void show() {
        loadAd(true, false, null);
    }

    @Override
    public void load() {
        loadAd(false, false, null);
    }

    /**
     * This and the getters below return a fallback (empty string, empty array or -1) when
     * splashModel holds no model.
     */
    public String getToken() {
        AdModel model = splashModel.getModel();
        if (model == null) {
            return "";
        }

        return model.getToken();
    }

    public String[] getIds() {
        AdModel model = splashModel.getModel();
        if (model == null) {
            return new String[0];
        }

        return new String[] {model.getId()};
    }

    public String[] getAllIds() {
        AdModel model = splashModel.getModel();
        if (model == null) {
            return new String[0];
        }

        return new String[] {model.getAllId()};
    }

    @Override
    public boolean isReady() {
        return validator.checkReady();
    }

    /**
     * Asks the loaded model itself, while isReady asks the validator.
     */
    public boolean isReady2() {
        AdModel model = splashModel.getModel();
        if (model == null) {
            return false;
        }

        return model.isReady();
    }

    @Override
    public boolean isValid() {
        return !isResourceReady();
    }

    @Override
    public void onStateChanged(int state) {
        AdModel model = splashModel.getModel();
        if (model != null) {
            // Caches the state under the model's cache key; nothing happens before a model exists.
            CodeCache.cacheId(model.getCacheKey(), state);
        }
    }

    @Override
    public void setEventListener(AdMarker listener) {
        splashModel.getClass();
    }

    @Override
    public void bindAdInfo(AdEventHandler binder) {
        // Stored on the model so that onLoadFailed can post the failure event to it.
        splashModel.listener = binder;
    }

    @Override
    public Map<String, Object> getExtras() {
        AdModel model = splashModel.getModel();
        return model != null ? model.getExtras() : new HashMap<String, Object>();
    }

    public int getAdType() {
        AdModel model = splashModel.getModel();
        if (model == null) {
            return -1;
        }

        return model.getAdType();
    }

    public int getType() {
        AdModel model = splashModel.getModel();
        if (model == null) {
            return -1;
        }

        return model.getType();
    }

    @Override
    public int getPrice() {
        AdModel model = splashModel.getModel();
        if (model == null) {
            return -1;
        }

        return model.getPrice();
    }

    @Override
    public void setData(byte[] data) {
        // Null or empty data is ignored, keeping any earlier data.
        if (data != null && data.length > 0) {
            splashModel.data = data;
        }
    }

    public final void loadAd(boolean fullScreen, boolean showWhenLoad, ViewGroup container) {
        if (showWhenLoad && container == null) { // addOverlay 和 detachFrom 传入的容器为空
            ConsoleLog.warn("加载并展示容器不能为空");
            return;
        }

        // canLoad is checked before the helpers are rebound and canStartLoad after, so a call
        // refused by canStartLoad has still re-run initListeners.
        if (!validator.canLoad()) {
            return;
        }

        initListeners();

        if (!validator.canStartLoad()) {
            return;
        }

        SplashModel model = splashModel;

        showStartTime = System.currentTimeMillis();

        // Stored on the model so that reportExposure can later bucket the same delay.
        int delay = SplashConfig.computeDelay(showWhenLoad, model.mode);
        model.delay = delay;
        SplashReporter.reportLoad(showWhenLoad, splashModel.getEventType(), delay, loaded);

        // These flags are set after reporting and are read by showAd and SplashReporter at show
        // time.
        model.fullScreen = fullScreen;
        model.showAfterLoad = showWhenLoad;
        model.container = container;

        loader.reset();
        reporter.start();
    }

    public void setAdListener(SplashAdListener listener) {
        splashModel.getClass();
    }

    @Override
    public void setDisplayMode(int mode) {
        // Mode 0 is ignored and keeps the previous display mode.
        if (mode == 0) {
            return;
        }

        splashModel.displayMode = mode;
    }

    public void setSkipView(View skipView) { // 自定义跳过按钮
        ConsoleLog.warn("注意！开屏自定义跳过功能已废弃，调用不生效");
    }

    public void setTitle(String title) {
        splashModel.title = title;
        // The title goes both to the model and to the shared AdObject singleton.
        AdObject.getInstance().setTitle(title);
    }

    public void setLogoVisible(boolean visible) {
        ConsoleLog.warn("注意！开屏V+功能已废弃，调用不生效");
    }

    public Bitmap getLogoBitmap() {
        ConsoleLog.warn("注意！开屏V+功能已废弃，调用不生效");
        return null;
    }

    @Override
    public void setAnimationStyle(int duration) {
        // The value goes to SplashConfig.setTimeout; reportLoad reads SplashConfig.timeout as the
        // wanted delay.
        SplashConfig.setTimeout(duration);
    }

    @Override
    public void pause() {
        // Uses a fresh Logger rather than the loader field, so the field's state is untouched;
        // setup, start and finish run in that order.
        Logger loader = new Logger();
        loader.setup(splashModel, this);
        loader.start();
        loader.finish();
    }

    public void warnDeprecated() {
        ConsoleLog.warn("注意！开屏V+功能已废弃，调用不生效");
    }

    public static SplashModel modelOf(SplashAdController adController) {
        return adController.splashModel;
    }

    public final void initListeners() {
        // The model is initialized first, then each helper is bound to it and to this controller.
        splashModel.init();
        reporter.init(splashModel, this);
        loader.setup(splashModel, this);
        adBinder.bind(splashModel, this);
        preloader.bind(splashModel, this);
        splashBinder.bind(splashModel, this);
    }

    public final void releaseResources() {
        // 释放所有的依赖组件
        AdViewManager.getInstance().unregister(splashModel.adView);
        // The model is released last, after every helper bound to it.
        adShower.release();
        splashBinder.release();
        preloader.release();
        adBinder.release();
        loader.finish();
        reporter.release();
        splashModel.release();
    }

    public final void onLoadFailed(final int result) {
        LogUtil.info(TAG, "fail %s", result);
        // The last error is read before the activity check and is used only for the 4011 exposure
        // report.
        int errorCode = validator.getLastError();

        // When inactive, nothing is reported, no listener is called and nothing is released.
        if (!validator.isActive()) {
            return;
        }
        if (result == 4011) {
            SplashReporter.reportExposure(splashModel, errorCode, loaded);
        }
        if (splashModel.listener != null) {
            // The runnable reads the listener through modelOf when it runs, not when it is posted.
            ThreadHelper.post3(new Runnable() {

                @Override
                public void run() {
                    // Event type 101 carries the failure code passed to onLoadFailed.
                    modelOf(SplashAdController.this).listener.onEvent(new AdMessage(101, result));
                }
            });
        }
        // Release runs on the calling thread right after the runnable is posted.
        releaseResources();
    }
}
