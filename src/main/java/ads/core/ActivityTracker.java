/*
 * Tracks the current activity and whether the app is in the foreground through lifecycleCallbacks,
 * which only take effect once registered on an Application. activeHash holds the hash code of the
 * tracked activity. When it was 0 as an activity starts or resumes, the state becomes foreground
 * and a background pass drops expired tasks. When the tracked activity stops, the state becomes
 * background and a pass drops completed tasks. isForeground asks ForegroundChecker only while no
 * such transition has set the state, and one shared instance comes from InstanceHolder.
 */
package ads.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import decoder.StringDecoderA;
import decoder.StringDecoderB;
import com.vivo.mobilead.util.TaskExecutor;

public class ActivityTracker {
    public volatile Activity currentActivity;

    /**
     * Stays -1 until the first resume whose activity has an intent records 0 or 1; later resumes
     * leave it unchanged.
     */
    public volatile int launchSource = -1;

    public final List<CleanupTask> tasks = new ArrayList<>();

    /**
     * True only while one task is being checked inside a removal pass on the executor thread.
     */
    public volatile boolean iterating;
    public volatile int state = AppState.UNKNOWN;
    /**
     * Hash code of the activity counted as visible; 0 means none, which the start and resume
     * callbacks test to detect a return to the foreground.
     */
    public int activeHash;

    public static ActivityTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    public boolean isInForeground() {
        // Only a call made while the state is unknown consults ForegroundChecker; its answer is
        // cached until a lifecycle transition overwrites it.
        if (state == AppState.UNKNOWN) {
            state = ForegroundChecker.isForeground(context) ? AppState.FOREGROUND : AppState.BACKGROUND;
        }
        return state == AppState.FOREGROUND;
    }

    public Context context;

    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            logLifecycleEvent(StringDecoderB.decode(new byte[]{},192) , activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            logLifecycleEvent(StringDecoderB.decode(new byte[]{},221) , activity);
            int oldHash = activeHash;
            // The transition test uses the hash from before this start, so the foreground pass
            // runs whenever nothing was tracked, even for a null activity, which leaves the hash
            // at 0.
            activeHash = (activity != null) ? activity.hashCode() : oldHash;

            if (oldHash == 0) {
                removeCompletedTasks();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            logLifecycleEvent(StringDecoderB.decode(new byte[]{},94) , activity);
            // Set even to null, so currentActivity always reflects the latest resume.
            currentActivity = activity;

            int oldHash = activeHash;
            if (activity != null) {
                activeHash = activity.hashCode();
            }
            if (oldHash == 0) {
                removeCompletedTasks();
            }
            // 1 when the launching intent carried source bounds, else 0
            if (launchSource < 0 && currentActivity!=null && currentActivity.getIntent() != null) {
                launchSource = currentActivity.getIntent().getSourceBounds() == null ? 0 : 1;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            logLifecycleEvent(StringDecoderB.decode(new byte[]{},131) , activity);
            // Pause only fills an empty hash, so an activity never seen starting can still be
            // matched when it stops.
            if (activeHash == 0 && activity != null) {
                activeHash = activity.hashCode();
            }
        }


        @Override
        public void onActivityStopped(Activity activity) {
            logLifecycleEvent(StringDecoderA.decode(new byte[]{},155) , activity);
            // Compared by reference, so a newer activity resumed before the old one stops stays
            // current.
            if (currentActivity == activity) {
                currentActivity = null;
            }
            // Only the tracked activity stopping moves the app to the background. Example: A
            // starts (hash a), B starts (hash b), then A stops; a differs from b, so nothing
            // happens.
            if (activity != null && activity.hashCode() == activeHash) {
                activeHash = 0;
                removeExpiredTasks();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            logLifecycleEvent(StringDecoderA.decode(new byte[]{},255) , activity);
        }
    };

    public final void logLifecycleEvent(String event, Activity activity) {
    }

    public final void removeExpiredTasks() {
        // The state changes at once on the calling thread, while the list is pruned later on
        // TaskExecutor.
        state = AppState.BACKGROUND;
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Deleting through the iterator avoids the ConcurrentModificationException that
                // removing from the list directly would raise.
                Iterator<CleanupTask> iterator = tasks.iterator();
                while (iterator.hasNext()) {
                    CleanupTask task = iterator.next();
                    iterating = true;
                    if (task.isCompleted()) {
                        iterator.remove();
                    }
                    iterating = false;
                }
            }
        });
    }

    public final void removeCompletedTasks() {
        state = AppState.FOREGROUND;
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Iterator<CleanupTask> iterator = tasks.iterator();
                while (iterator.hasNext()) {
                    CleanupTask task = iterator.next();
                    iterating = true;
                    if (task.isExpired()) {
                        iterator.remove();
                    }
                    iterating = false;
                }
            }
        });
    }



    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialized, which the JVM does once.
         */
        public static final ActivityTracker INSTANCE = new ActivityTracker();

        public static ActivityTracker getInstance() {
            return INSTANCE;
        }
    }

    public static class AppState {
        public static int UNKNOWN = -1;
        public static int FOREGROUND = 1;
        public static int BACKGROUND = 0;
    }

    public interface CleanupTask {
        /**
         * isExpired is checked on the return to the foreground, and isCompleted on the move to the
         * background.
         */
        boolean isExpired();

        boolean isCompleted();
    }
}
