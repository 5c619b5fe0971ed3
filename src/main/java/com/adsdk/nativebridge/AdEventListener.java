package com.adsdk.nativebridge;

import com.example.ads.nativead.NativeAdBase;

/**
 * 广告事件监听
 */
public interface AdEventListener {
    /**
     * 广告事件回调
     * @param adId
     * @param event
     */
    void onAdEvent(final String adId, final String event);

    /**
     * 广告回调结果
     * @param nativeAdView
     */
    void onAdResult(final NativeAdBase nativeAdView);
}
