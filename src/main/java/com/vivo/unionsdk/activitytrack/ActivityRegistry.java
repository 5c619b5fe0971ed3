/*
 * Keeps a map of the app's live activities and each one's latest lifecycle state by listening to
 * Application lifecycle callbacks. register hooks one shared callback object into the application
 * reached from the given context, and unregister removes that same object. Between those calls
 * every lifecycle event except save-instance-state goes into onActivityStateChanged with a state
 * number, which subclasses can override. Destroyed activities are dropped from the map; any other
 * state adds or updates an entry.
 */
package com.vivo.unionsdk.activitytrack;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.utils.LOG;

import decoder.StringDecoderB;

public class ActivityRegistry {
    // Keyed by activity hash code; states: 1 created, 2 started, 3 resumed, 4 paused, 5 stopped, 6 destroyed
    protected SparseArray<ActivityInfo> activities = new SparseArray<>();

    /**
     * The cast assumes the context's application context is an Application; any other type throws
     * ClassCastException, and the same applies to unregister.
     */
    public void register(Context context) {
        Application app = (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public void unregister(Context context) {
        Application app = (Application) context.getApplicationContext();
        app.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Entries are keyed by hashCode, so two activities with equal hash codes share one entry.
     * State 6 removes the key, which does nothing if it is absent. Any other state changes mState
     * on the existing ActivityInfo in place, or inserts a new ActivityInfo when the key is absent.
     */
    public void onActivityStateChanged(Activity activity, int state) {
        int hash = activity.hashCode();
        String str = StringDecoderB.decode(new byte[0], 180) + hash + StringDecoderB.decode(new byte[0], 105) + state;
        LOG.d(StringDecoderB.decode(new byte[0], 25), str);
        if(state == 6){
            activities.remove(hash);
        } else {
            if(activities.get(hash) != null){
                activities.get(hash).mState = state;
                return;
            }
            activities.put(hash, new ActivityInfo(activity, state));
        }
    }

    /**
     * Kept in one field so that unregister removes the exact instance that register added.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityStarted(Activity activity) {
            onActivityStateChanged(activity, 2);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            onActivityStateChanged(activity, 5);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            onActivityStateChanged(activity, 1);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            onActivityStateChanged(activity, 3);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            onActivityStateChanged(activity, 4);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            onActivityStateChanged(activity, 6);
        }

    };

    /**
     * Returns the live field rather than a copy, so callers that change it change the registry's
     * own state.
     */
    public SparseArray<ActivityInfo> getActivities() {
        return activities;
    }
}
