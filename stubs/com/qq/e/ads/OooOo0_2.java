package com.qq.e.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Tencent ad SDK's base ad class (com.qq.e.ads, not on Maven Central), which
 * ads.banner.AdPresenter and rewardvideo.RewardVideoAd extend. Called members only. The SDK's
 * plug-in that builds the adapter (through the subclasses' Oo0OOo0(Context, AdAdapterFactory,
 * String, String, String)) is not present: oo0o0O/oooOO record the ids and mark the ad as set up,
 * but no adapter ever becomes ready, so oooooo is never called and the subclasses keep their
 * requests queued.
 * TODO: once app.ad.adapter.AdAdapterFactory compiles, declare here
 * "public abstract Object Oo0OOo0(Context, AdAdapterFactory, String, String, String);" so the
 * subclasses' @Override of it holds; left out now so this file does not fail with that class.
 */
public abstract class OooOo0_2 {
    private static final String TAG = "OooOo0_2";

    /** The adapter built by Oo0OOo0; stays null while no plug-in is present. */
    protected Object Oo0o0O0;
    private String posId;
    private boolean initialised;
    private int adapterState;

    /** Sets the ad up for a placement id. */
    protected final void oo0o0O(Context context, String posId) {
        oooOO(context, posId, null);
    }

    /** Sets the ad up for a placement id and an extra string handed to the adapter. */
    protected final void oooOO(Context context, String posId, String extra) {
        this.posId = posId;
        initialised = context != null && posId != null && !posId.isEmpty();
    }

    /** True once the ad was set up with a context and a placement id. */
    protected final boolean o0O0O0o0() {
        return initialised;
    }

    /** True once the adapter is ready. */
    protected final boolean ooo0ooO0() {
        return Oo0o0O0 != null;
    }

    /** Notes a call that found no adapter. */
    protected final void o0o0oo(String call) {
        Log.w(TAG, call + " called before the ad adapter is ready, posId=" + posId);
    }

    /** Takes a state change of the adapter, as ads.banner.AdView passes it on. */
    public void OOo0o0O0(int state) {
        adapterState = state;
    }

    /** Reports an error code to the subclass. */
    protected final void O0O0O(int code) {
        ooOOOo0(code);
    }

    public abstract void oooooo(Object adapter);

    public abstract void ooOOOo0(int code);
}
