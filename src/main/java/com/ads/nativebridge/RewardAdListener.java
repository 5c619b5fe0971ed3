/*
 * Receives reward video ad events: ready, failed with a VivoAdError, shown, clicked, reward
 * verified and closed. Every callback is native and works with the RewardVideoHolder and AdRequest
 * captured at construction, so one listener serves one request.
 */
package com.ads.nativebridge;

import android.support.util.t8obGCBRSN;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.adsdk.nativebridge.AdRequest;

/**
 * 激励视频广告事件监听器
 */
public class RewardAdListener implements UnifiedVivoRewardVideoAdListener {

    @Override
    public native void onAdReady();

    @Override
    public native void onAdFailed(VivoAdError error);

    @Override
    public native void onAdShow();

    @Override
    public native void onAdClick();

    @Override
    public native void onRewardVerify();

    @Override
    public native void onAdClose();

    public final RewardVideoHolder host;
    public final AdRequest params;

    static {
        t8obGCBRSN.classesInit0(25);
    }

    public RewardAdListener(RewardVideoHolder host, AdRequest params) {
        this.host = host;
        this.params = params;
    }
}
