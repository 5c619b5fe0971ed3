/*
 * Tracks the app's activities through Application lifecycle callbacks once register is called,
 * keeping an ordered list of activity simple class names whose last entry is treated as the top.
 * Creation adds a name if it is absent, and destruction removes it while no listener is set; when
 * the list empties after a destroy, a log line is written and CacheUtil is cleared. Pausing the
 * top activity sets a shared flag and notifies the optional Callback2 and AppStateManager. Any
 * resume clears the flag, notifies them again and records the resumed activity. isForeground
 * returns the negation of that flag and isBackground returns it directly.
 */
package com.vivo.mobilead.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.mobilead.manager.AppStateManager;
import com.vivo.mobilead.util.CacheUtil;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.Releasable;

import java.util.LinkedHashMap;
import java.util.LinkedList;

import decoder.StringDecoderB;

public class ActivityTracker {
    private static final String tag = StringDecoderB.decode(new byte[]{}, 165);
    /**
     * Simple class names in creation order, each stored once, with the last element as the top.
     * Two instances of one class share a single entry, so destroying either of them removes the
     * name.
     */
    private final LinkedList<String> activityNames;
    /**
     * Last activity passed to onActivityResumed; nothing in this class resets it on pause or
     * destroy.
     */
    private Activity currentActivity;
    private Callback2 callback;
    private Releasable listener;

    public static interface Callback2 {
        void onPaused();
        void onResumed();
    }

    /**
     * Missing information counts as top: an empty list, a null activity or an empty simple name
     * all return true, so the pause handler still runs in those cases. Otherwise the name is
     * compared with the last entry; for example, the list [Main, Detail] makes only Detail the
     * top.
     */
    public boolean isTopActivity(Activity activity) {
        if (activityNames.size() == 0 || activity == null || TextUtils.isEmpty(activity.getClass().getSimpleName())) {
            return true;
        } else {
            return activity.getClass().getSimpleName()
                    .equals(activityNames.get(activityNames.size() - 1));
        }
    }

    public String getTopActivityName() {
        if (activityNames.isEmpty()) {
            return "";
        }
        return activityNames.getLast();
    }

    private void addActivity(Activity activity) {
        if (activity == null || TextUtils.isEmpty(activity.getClass().getSimpleName())) {
            return;
        }
        String activityName = activity.getClass().getSimpleName();
        // A class created again keeps its earlier position: after creating A, then B, then A
        // again, the list stays [A, B] and B remains the top.
        if (!activityNames.contains(activityName)) {
            activityNames.add(activityName);
        }
    }

    private void removeActivity(Activity activity) {
        if (activity == null || TextUtils.isEmpty(activity.getClass().getSimpleName())) {
            return;
        }
        String activityName = activity.getClass().getSimpleName();
        // Removes the single matching name, since addActivity never stores duplicates.
        activityNames.remove(activityName);
    }

    /**
     * Returns the live list rather than a copy, so a caller that modifies it changes what
     * isTopActivity and getTopActivityName see.
     */
    public LinkedList<String> getActivityStack() {
        return activityNames;
    }

    /**
     * The holder class is initialized on the first call to get, which is when the single tracker
     * is built; JVM class initialization runs that once.
     */
    public static class SingletonHolder {
        private static final ActivityTracker INSTANCE = new ActivityTracker();

        public static ActivityTracker get() {
            return INSTANCE;
        }
    }

    public static ActivityTracker getInstance() {
        return SingletonHolder.get();
    }

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    private ActivityTracker() {
        new Handler(Looper.getMainLooper());
        this.activityNames = new LinkedList<>();
        this.foreground = false;
        // These callbacks fire only after register hands them to an Application.
        this.lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityTracker.this.addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (listener != null) {
                    listener.release();
                    throw null;
                } else {
                    ActivityTracker.this.removeActivity(activity);
                    // An empty list means every tracked activity has been destroyed, which is the
                    // point at which cached data is dropped.
                    if (ActivityTracker.this.activityNames
                            .size() == 0) {
                        LogUtil.log(tag,
                                StringDecoderB.decode(new byte[]{}, 83));
                        CacheUtil.clear();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Only a pause of the top activity counts; pausing an activity lower in the list
                // changes nothing.
                if (ActivityTracker.this.isTopActivity(activity)) {
                    ActivityTracker.this.foreground = true;
                    if (ActivityTracker.this.callback != null) {
                        ActivityTracker.this.callback.onPaused();
                    }
                    AppStateManager.getInstance()
                            .onPaused();
                    // setForeground receives false here because the flag was just set to true.
                    AppStateManager.getInstance()
                            .setForeground(!ActivityTracker.this.foreground);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Every resume counts, whether or not the activity is at the top of the list.
                ActivityTracker.this.foreground = false;
                if (ActivityTracker.this.callback != null) {
                    ActivityTracker.this.callback.onResumed();
                }
                AppStateManager.getInstance()
                        .onResumed();
                // Passes true because the flag was just cleared.
                AppStateManager.getInstance()
                        .setForeground(!ActivityTracker.this.foreground);
                ActivityTracker.this.currentActivity = activity;
            }

        };
        new LinkedHashMap<>();
    }

    /**
     * Nothing is tracked until this runs, so activities created earlier never enter the list. A
     * null app is ignored.
     */
    public void register(Application app) {
        if (app == null) {
            return;
        }
        app.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
    }

    /**
     * True between a top-activity pause and the next resume; it starts false, so isForeground
     * returns true before any lifecycle event.
     */
    private boolean foreground = false;

    public boolean isForeground() {
        return !this.foreground;
    }

    // The top activity was paused and has not resumed since
    public boolean isBackground() {
        return this.foreground;
    }

    public Activity getCurrentActivity() {
        return this.currentActivity;
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

}
