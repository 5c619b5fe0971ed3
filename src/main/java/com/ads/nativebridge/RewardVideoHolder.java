/*
 * Holds state for reward video ads: UnifiedVivoRewardVideoAd instances keyed by int, plus ready,
 * visible, muted and loading flags, volume, alpha and a current index. Its static accessors take
 * the holder as their first argument and read or write those fields, or reach its final native
 * methods. Each setter returns the value it stored. Loading, showing, positioning and refreshing
 * all run in native methods.
 */
package com.ads.nativebridge;

import android.support.util.t8obGCBRSN;
import android.util.SparseArray;
import android.view.View;

import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.adsdk.nativebridge.AdRequest;
import com.adsdk.nativebridge.AdViewHost;

public class RewardVideoHolder {
    /**
     * Keyed by int, not by position. It starts empty and getAdViews hands it out by reference, so
     * callers change this same array.
     */
    public SparseArray<UnifiedVivoRewardVideoAd> adViews = new SparseArray<>();
    public boolean isReady = true;
    public boolean isVisible = true;
    public int currentIndex = -1;
    public float volume = 0.0f;
    public float alpha = 0.0f;
    public boolean isMuted = false;
    public boolean isLoading = false;

    // Binds the native implementations of this class's methods.
    static {
        t8obGCBRSN.classesInit0(440);
    }

    /**
     * Writes the field directly and returns the same value, with no range check, so setVolume(h,
     * 0.5f) stores and returns 0.5f and any float is kept.
     */
    public static float setVolume(RewardVideoHolder rewardVideoHolder, float volume) {
        rewardVideoHolder.volume = volume;
        return volume;
    }

    public static void refresh(RewardVideoHolder rewardVideoHolder) {
        rewardVideoHolder.OOo0o0O0();
    }

    public static float setAlpha(RewardVideoHolder rewardVideoHolder, float alpha) {
        rewardVideoHolder.alpha = alpha;
        return alpha;
    }

    public static float getAlpha(RewardVideoHolder rewardVideoHolder) {
        return rewardVideoHolder.alpha;
    }

    public static boolean setVisible(RewardVideoHolder rewardVideoHolder, boolean isVisible) {
        rewardVideoHolder.isVisible = isVisible;
        return isVisible;
    }

    public static View getAdView(RewardVideoHolder rewardVideoHolder) {
        return rewardVideoHolder.o0();
    }

    /**
     * Returns the live array, not a copy, typed as a raw SparseArray, so reads need a cast to
     * UnifiedVivoRewardVideoAd.
     */
    public static SparseArray getAdViews(RewardVideoHolder rewardVideoHolder) {
        return rewardVideoHolder.adViews;
    }

    /**
     * Forwards the request, visibility flag and view key unchanged to the native show routine
     * OOo0o.
     */
    public static void showAd(RewardVideoHolder rewardVideoHolder, AdRequest request, boolean isVisible, String viewKey) {
        rewardVideoHolder.OOo0o(request, isVisible, viewKey);
    }

    public static void applyPosition(RewardVideoHolder rewardVideoHolder, View view, float x, float y) {
        rewardVideoHolder.OOO0o0(view, x, y);
    }

    public static boolean getReady(RewardVideoHolder rewardVideoHolder) {
        return rewardVideoHolder.isReady;
    }

    public static boolean setMuted(RewardVideoHolder rewardVideoHolder, boolean isMuted) {
        rewardVideoHolder.isMuted = isMuted;
        return isMuted;
    }

    public static boolean getVisible(RewardVideoHolder rewardVideoHolder) {
        return rewardVideoHolder.isVisible;
    }

    /**
     * Like the other setters, stores the flag and returns it without touching any ad in adViews.
     */
    public static boolean setReady(RewardVideoHolder rewardVideoHolder, boolean isReady) {
        rewardVideoHolder.isReady = isReady;
        return isReady;
    }

    /**
     * Returns the String that the native routine produces for the given ad, flag and request.
     */
    public static String loadAdKey(RewardVideoHolder rewardVideoHolder, UnifiedVivoRewardVideoAd nativeAd, boolean z, AdRequest adRequest) {
        return rewardVideoHolder.o0o0o0(nativeAd, z, adRequest);
    }

    public static float getVolume(RewardVideoHolder rewardVideoHolder) {
        return rewardVideoHolder.volume;
    }

    public native void O0OOO0o0(AdRequest request);

    public final native void OOO0o0(View view, float x, float y);

    public native void OOOO(AdRequest request, AdViewHost target);

    public final native void OOo0o(AdRequest request, boolean isVisible, String viewKey);

    public final native void OOo0o0O0();

    public native boolean OOoooOO();

    public native void Oo0Ooo(AdRequest request);

    public final native View o0();

    public final native String o0o0o0(UnifiedVivoRewardVideoAd nativeAd, boolean z, AdRequest adRequest);

    public native void o0oOOO0(AdRequest request);

    public native void o0ooOOoo();

    public native void ooOooOO();
}
