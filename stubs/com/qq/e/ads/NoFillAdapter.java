// Stand-in for outside code: the ad SDK plug-in's no-fill adapters (see the class comment below).
package com.qq.e.ads;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import app.ad.adapter.InterstitialAdapter;
import app.ad.adapter.SplashAdapter;
import app.ad.adapter.VideoAdapter;
import datasource.AdDataSource;
import event.AdEventHandler;
import event.AdMessage;
import media.AdCallback;
import rewardvideo.AdMarker;

/**
 * Stand-in for the ad SDK's splash, interstitial and native video adapters (the SDK's own code,
 * not on Maven Central), built by NoFillAdapterFactory. It keeps the settings it is given and
 * answers every load with its failure event carrying NO_AD: 101 (no ad) for splash and video,
 * 107 (error) for interstitial.
 */
public class NoFillAdapter implements SplashAdapter, InterstitialAdapter, VideoAdapter {
    public static final int EVENT_NO_AD = 101;
    public static final int EVENT_ERROR = 107;
    /** Error code sent when there is no ad to show. */
    public static final int NO_AD = 5004;

    private final AdEventHandler handler;
    private final int failureEvent;
    public boolean muted;
    public int timeout;
    public int orientation;
    public int volume;
    public AdCallback callback;

    public NoFillAdapter(AdEventHandler handler, int failureEvent) {
        this.handler = handler;
        this.failureEvent = failureEvent;
    }

    private void noFill() {
        if (handler != null) {
            handler.onEvent(new AdMessage(failureEvent, NO_AD));
        }
    }

    @Override
    public void load() {
        noFill();
    }

    @Override
    public void show() {
        noFill();
    }

    @Override
    public void loadAd(int index) {
        noFill();
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public Map<String, Object> getExtras() {
        return new HashMap<String, Object>();
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void attachActivity(Activity activity) {
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    @Override
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void setDataSource(AdDataSource dataSource) {
    }

    @Override
    public void setEventListener(AdMarker marker) {
    }

    @Override
    public void seekTo(int position) {
    }

    @Override
    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public void setVolume(int volume) {
        this.volume = volume;
    }
}
