package com.qq.e.ads;

import android.content.Context;
import android.util.Log;

import app.ad.adapter.AdAdapterFactory;

/**
 * Stand-in for the GDT ad SDK's base ad object, which the project's ad classes extend. The SDK
 * plug-in that supplies the adapter factory is not part of the project: adapterFactory stays null
 * unless set, and then no adapter is made, so the ad object stays initialised but not ready.
 */
public abstract class OooOo0_2 {
    /** The SDK plug-in's adapter factory; none is loaded here. */
    public static AdAdapterFactory adapterFactory;

    /** The adapter the subclass built in Oo0OOo0, or null. */
    protected Object Oo0o0O0;
    private boolean initialised;

    /** Starts the ad object: builds the adapter through the plug-in's factory and hands it on. */
    protected final void oooOO(Context context, String posId, String extra) {
        initialised = context != null;
        if (!initialised || adapterFactory == null) {
            return;
        }
        Object adapter = Oo0OOo0(context, adapterFactory, null, posId, extra);
        if (adapter == null) {
            return;
        }
        Oo0o0O0 = adapter;
        oooooo(adapter);
    }

    /** Whether oooOO was given a context. */
    protected final boolean o0O0O0o0() {
        return initialised;
    }

    /** Whether the adapter exists. */
    protected final boolean ooo0ooO0() {
        return Oo0o0O0 != null;
    }

    /** Reports a call made before the adapter exists. */
    protected final void o0o0oo(String method) {
        Log.e(getClass().getSimpleName(), method + ": the ad is not ready");
    }

    public abstract Object Oo0OOo0(Context context, AdAdapterFactory factory, String appId, String posId, String extra);

    public abstract void oooooo(Object adapter);

    public abstract void ooOOOo0(int code);
}
