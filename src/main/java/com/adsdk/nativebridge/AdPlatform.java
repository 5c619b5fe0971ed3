/*
 * Abstract contract for one ad platform. init takes an activity, and application and touch events
 * are forwarded to it. Ads are loaded, checked, opened and closed by AdInfo, and getName reports
 * the platform's name.
 */
package com.adsdk.nativebridge;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;

import com.game.ads.platform.AdConfig;

/**
 * An ad platform the ad manager loads and shows ads through (AdSdkAdapter is one).
 */
public abstract class AdPlatform {
    public abstract boolean init(Activity activity);

    public abstract void openSplash(String platformKey, String adCode, String adTitle, String adContent);

    public abstract void loadAD(AdInfo info);

    public abstract void clearTimeOutAd(AdInfo info);

    public abstract void checkAD(AdInfo info);

    public abstract void openAD(AdInfo info, AdConfig config);

    public abstract void closeAD(AdInfo info);

    public abstract boolean onBackPressed();

    /**
     * Takes AdExtras rather than the AdInfo that loadAD takes.
     */
    public abstract void loadAdSource(AdExtras extras);

    public abstract void applicationOnCreate(Application application);

    public abstract void dispatchTouchEvent(MotionEvent motionEvent);

    public abstract String getName();
}
