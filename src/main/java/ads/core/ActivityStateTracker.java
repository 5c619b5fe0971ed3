/*
 * Tracks Android activity lifecycle states as an application-wide lifecycle callback, grouped by
 * task. Each callback writes a state code into a per-task LinkedHashMap keyed by the activity's
 * hashCode, which stateMapFor creates on demand. onActivityCreated looks at the task's most
 * recently inserted entry through lastEntry, either dropping a stale configuration-change record
 * or storing the new activity's hash in stoppedHash. onActivityDestroyed either marks state 6 or
 * removes the entry.
 */
package ads.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.LinkedHashMap;
import java.util.Map;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class ActivityStateTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Double-checked locking: the field is volatile so that other threads see a fully constructed
     * tracker.
     */
    public static volatile ActivityStateTracker instance;
    /**
     * Outer key is the task id; each inner map goes from activity hashCode to state code, in order
     * of first insertion.
     */
    public SparseArray<LinkedHashMap<Integer, Integer>> activityStates = new SparseArray<>();
    /**
     * Hash of an activity created while its task's latest-inserted entry was stopped; reset to 0
     * when that activity is destroyed.
     */
    public int stoppedHash;

    public static ActivityStateTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityStateTracker.class) {
                if (instance == null) {
                    instance = new ActivityStateTracker();
                }
            }
        }
        return instance;
    }


    public int getStoppedHash() {
        return stoppedHash;
    }

    public final void recordState(Activity activity, int state) {
        // put on an existing key replaces the value but keeps the key's original position, so
        // re-recording a state never reorders the map.
        LinkedHashMap<Integer, Integer> activityStateMap = stateMapFor(activity);
        activityStateMap.put(activity.hashCode(), state);
    }

    public final Map.Entry<Integer, Integer> lastEntry(Activity activity) {
        LinkedHashMap<Integer, Integer> activityStateMap = stateMapFor(activity);
        Map.Entry<Integer, Integer> last = null;
        // Walks the whole map to reach the final entry, and returns null for an empty task.
        // Example: A is inserted, then B, then A is resumed; the result is B's entry, because
        // updating A did not move it.
        for (final Map.Entry<Integer, Integer> entry : activityStateMap.entrySet()) {
            last = entry;
        }
        return last;
    }

    public final void logEvent(Activity activity, String event) {
    }

    // States per activity: 1 created, 2 started, 3 resumed, 4 paused, 5 stopped,
    // 6 destroyed for a configuration change.
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Map.Entry<Integer, Integer> last = lastEntry(activity);
        if (last != null) {
            // State 6 marks a previous instance destroyed for a configuration change, and its
            // entry is removed so the recreated activity, with a new hashCode, leaves no stale
            // record; this works only when that entry is still the latest inserted.
            if (last.getValue() == 6) {
                LinkedHashMap<Integer, Integer> activityStateMap = stateMapFor(activity);
                activityStateMap.remove(last.getKey());
            } else if (last.getValue() == 5) {
                stoppedHash = activity.hashCode();
            }
        }
        logEvent(activity,
                StringDecoderB.decode(new byte[]{},
                76));
        // Recorded after the check so that lastEntry sees only pre-existing entries; recording
        // first would make a new activity its own last entry with state 1.
        recordState(activity, 1);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        logEvent(activity,
                StringDecoderA.decode(new byte[]{}, 211));
        recordState(activity, 2);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        logEvent(activity,
                StringDecoderB.decode(new byte[]{},
                109));
        recordState(activity, 3);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        logEvent(activity,
                StringDecoderA.decode(new byte[]{}, 247));
        recordState(activity, 4);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        logEvent(activity,
                StringDecoderB.decode(new byte[]{}, 249));
        recordState(activity, 5);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // A configuration change keeps the entry as state 6 so the next onActivityCreated can find
        // and drop it; any other destroy removes it at once.
        if (activity.isChangingConfigurations()) {
            recordState(activity, 6);
        } else {
            LinkedHashMap<Integer, Integer> activityStateMap = stateMapFor(activity);
            activityStateMap.remove(activity.hashCode());
        }
        if (activity.hashCode() == stoppedHash) {
            stoppedHash = 0;
        }
        logEvent(activity,
                StringDecoderA.decode(new byte[]{}, 55));
    }

    public final LinkedHashMap<Integer, Integer> stateMapFor(Activity activity) {
        // An empty map is created and stored on first use, so callers never receive null.
        LinkedHashMap<Integer, Integer> activityStateMap = activityStates.get(activity.getTaskId());
        if (activityStateMap == null) {
            activityStateMap = new LinkedHashMap<>();
            activityStates.put(activity.getTaskId(), activityStateMap);
        }
        return activityStateMap;
    }
}
