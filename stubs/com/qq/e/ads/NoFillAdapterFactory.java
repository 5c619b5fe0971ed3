// Stand-in for outside code: the ad SDK plug-in's no-fill adapters (see the class comment below).
package com.qq.e.ads;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

import ads.banner.AdView;
import app.ad.adapter.AdAdapterFactory;
import app.ad.adapter.AdEventListener;
import app.ad.adapter.AdInfo;
import app.ad.adapter.FullscreenAdapter;
import app.ad.adapter.InterstitialAdapter;
import app.ad.adapter.NativeAdapter;
import app.ad.adapter.ServiceMarker;
import app.ad.adapter.SplashAdapter;
import app.ad.adapter.VideoAdapter;
import app.ad.view.AdSize;
import event.AdEventHandler;

/**
 * Stand-in for the ad SDK's plug-in that builds the adapters behind app.ad.adapter.AdAdapterFactory
 * (the SDK's own code, not on Maven Central). Only the kinds that a project class asks for in its
 * Oo0OOo0 are built (splash for ads.banner.AdPresenter, interstitial for rewardvideo.RewardVideoAd,
 * video for app.ad.view.NativeAdController); every other method returns null. The adapters reach
 * no ad server: each load answers through the AdEventHandler that there is no ad.
 */
public class NoFillAdapterFactory implements AdAdapterFactory {

    @Override
    public SplashAdapter createSplashAdapter(AdView view, Activity activity, String appId, String placementId, String extra, AdEventHandler handler) {
        return new NoFillAdapter(handler, NoFillAdapter.EVENT_NO_AD);
    }

    @Override
    public InterstitialAdapter createInterstitialAdapter(Context context, String appId, String placementId, String extra, AdEventHandler handler) {
        return new NoFillAdapter(handler, NoFillAdapter.EVENT_ERROR);
    }

    @Override
    public FullscreenAdapter createFullscreenAdapter(Activity activity, String appId, String placementId, String extra, AdEventHandler handler) {
        return null;
    }

    @Override
    public NativeAdapter createNativeAdapter(Context context, String appId, String placementId, String extra) {
        return null;
    }

    @Override
    public VideoAdapter createVideoAdapter(Context context, AdSize size, String appId, String placementId, String extra, AdEventHandler handler) {
        return new NoFillAdapter(handler, NoFillAdapter.EVENT_NO_AD);
    }

    @Override
    public AdInfo createAdInfo(String value, Activity activity) {
        return null;
    }

    @Override
    public AdEventListener createEventListener(Context context, String appId, String placementId, String extra, AdEventHandler handler) {
        return null;
    }

    @Override
    public ServiceMarker createMarker(Service service) {
        return null;
    }

    @Override
    public String buildParams(Map<String, Object> params) {
        return null;
    }

    @Override
    public void configure(JSONObject config) {
    }

    @Override
    public String resolveSource(String value) {
        return null;
    }
}
