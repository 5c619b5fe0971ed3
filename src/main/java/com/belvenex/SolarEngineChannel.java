/*
 * Implements the EventBase analytics channel in native code: event reporting in three forms,
 * initialization, Activity lifecycle hooks and two pay overloads. Private native helpers do the
 * work, and static methods that take a channel as their first argument expose them to other
 * classes. The state shared across these methods is the isInitialized flag, a list of pending
 * event strings and one static AnalyticsTracker.
 */
package com.belvenex;

import channel.EventBase;

import analytics.AnalyticsTracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.util.t8obGCBRSN;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SolarEngineChannel extends EventBase {
    /**
     * Declared as a null constant, so any comparison against it is a comparison against null.
     */
    public static final String EMPTY_KEY = null;
    /**
     * Static, so every channel shares one tracker. It starts null, and getAnalytics returns
     * whatever it holds at the time of the call.
     */
    private static AnalyticsTracker analytics;
    public boolean isInitialized = false;
    /**
     * Starts empty and getPendingEvents returns it by reference, so items added through that list
     * land in this channel's list.
     */
    private List<String> pendingEvents = new ArrayList();

    // Binds the native implementations of this class's methods.
    static {
        t8obGCBRSN.classesInit0(564);
    }

    private native boolean O0o0OOoo(String value);

    public static void stopSession(SolarEngineChannel channel, String value) {
        channel.OOo0o0O0(value);
    }

    private native void OOO0O0O(JSONObject value);

    private native void OOO0o0OO(String value, String params);

    private native void OOOOOo0(String value);

    private native void OOo0o0O0(String value);

    private static native String OOoo0o();

    private native void Oo0Ooo(String value, String params);

    /**
     * Forwards the Context and string to the private native initializer; it does not set
     * isInitialized itself.
     */
    public static void initSdk(SolarEngineChannel channel, Context context, String value) {
        channel.ooo0O0oo(context, value);
    }

    public static void sendEvent(SolarEngineChannel channel, String value, String params) {
        channel.Oo0Ooo(value, params);
    }

    public static void parseAttribution(SolarEngineChannel channel, JSONObject value) {
        channel.OOO0O0O(value);
    }

    public static List getPendingEvents(SolarEngineChannel channel) {
        return channel.pendingEvents;
    }

    private native void o0o0o0(String value);

    public static native void o0oOOO0(AnalyticsTracker tracker);

    public static AnalyticsTracker getAnalytics() {
        return analytics;
    }

    private native void oOOoOO(JSONObject value);

    public static void flush(SolarEngineChannel channel, String value) {
        channel.o0o0o0(value);
    }

    public static void startSession(SolarEngineChannel channel, String value) {
        channel.OOOOOo0(value);
    }

    private native void ooo0O0oo(Context context, String value);

    @Override
    public native void event(Context context, String value);

    @Override
    public native void event(Context context, String value, String key);

    @Override
    public native void event(Context context, String value, HashMap<String, String> attributes);

    @Override
    public native boolean init(Context context);

    @Override
    public native void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    @Override
    public native void onCreate(Activity activity);

    @Override
    public native void onDestroy(Activity activity);

    @Override
    public native void onPause(Activity activity);

    @Override
    public native void onResume(Activity activity);

    @Override
    public native void pay(double amount, double price, int currencyType);

    /**
     * A second pay overload: the extra string and count go to native code along with the amount
     * and price.
     */
    @Override
    public native void pay(double amount, String params, int currencyType, double price, int count);
}
