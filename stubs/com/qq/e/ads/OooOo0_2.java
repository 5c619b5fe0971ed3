package com.qq.e.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.ad.adapter.AdAdapterFactory;

/**
 * Stand-in for the Tencent ad SDK's base ad class (com.qq.e.ads, not on Maven Central), which
 * ads.banner.AdPresenter, rewardvideo.RewardVideoAd and app.ad.view.NativeAdController extend.
 * Called members only. oo0o0O/oooOO record the ids and, on the main thread, have the subclass
 * build its adapter through Oo0OOo0 with the SDK's adapter factory (the stand-in
 * NoFillAdapterFactory unless one is set in {@link #factory}); a non-null adapter is stored in
 * Oo0o0O0 and handed to oooooo.
 */
public abstract class OooOo0_2 {
    private static final String TAG = "OooOo0_2";

    /** The SDK's adapter factory; settable so a run can plug in another one. */
    public static AdAdapterFactory factory = new NoFillAdapterFactory();
    /** The app id the SDK was initialised with. */
    public static String appId = "";

    /** The adapter built by Oo0OOo0; null until it is built. */
    public Object Oo0o0O0;
    private String posId;
    private boolean initialised;

    /** Sets the ad up for a placement id. */
    protected final void oo0o0O(Context context, String posId) {
        oooOO(context, posId, null);
    }

    /** Sets the ad up for a placement id and an extra string handed to the adapter. */
    protected final void oooOO(final Context context, final String posId, final String extra) {
        this.posId = posId;
        initialised = context != null && posId != null && !posId.isEmpty();
        if (!initialised) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Object adapter = Oo0OOo0(context, factory, appId, posId, extra);
                if (adapter != null) {
                    Oo0o0O0 = adapter;
                    oooooo(adapter);
                }
            }
        });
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

    /** Takes a state change of the adapter, as ads.banner.AdView passes it on; the base ad keeps none. */
    public void OOo0o0O0(int state) {
    }

    /** Reports an error code to the subclass. */
    protected final void O0O0O(int code) {
        ooOOOo0(code);
    }

    public abstract Object Oo0OOo0(Context context, AdAdapterFactory factory, String appId, String posId, String extra);

    public abstract void oooooo(Object adapter);

    public abstract void ooOOOo0(int code);
}
