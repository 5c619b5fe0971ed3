/*
 * Builds on the registry to choose a current activity and to push global states into StateManager
 * from lifecycle events. A resumed activity whose class name ActivityFilter accepts becomes
 * current; any other resumed activity becomes the fallback, which getCurrentActivity returns only
 * when the current hash has no entry. mergeActivities copies entries from another map and
 * subscribes this tracker to StateManager. On event 2, onStateChanged unsubscribes and replays
 * states 3 and 4. While StateManager reports state 1, lifecycle events still update the map and
 * hashes but change no global state.
 */
package com.vivo.unionsdk.activitytrack;

import android.app.Activity;
import android.util.SparseArray;

import com.vivo.unionsdk.ActivityFilter;
import com.vivo.unionsdk.account.state.ActivityStateListener;
import com.vivo.unionsdk.account.state.StateManager;
import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.utils.LOG;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class ForegroundActivityTracker extends ActivityRegistry implements ActivityStateListener {
    /**
     * Both hashes start at 0 and are never cleared, so after a destroy they can point at keys that
     * are gone and lookups return null.
     */
    private int currentActivityHash;
    private int fallbackActivityHash;

    /**
     * Entries already present are kept and incoming ones are skipped; copied ActivityInfo objects
     * are shared, not duplicated. SparseArray iterates in ascending key order, so with several
     * resumed entries the one with the highest hash becomes current. The listener is added even
     * when the map is empty.
     */
    public void mergeActivities(SparseArray<ActivityInfo> activities) {
        for (int i = 0; i < activities.size(); i++) {
            int hashCode = activities.keyAt(i);
            String str = StringDecoderB.decode(new byte[0], 218) + hashCode;
            LOG.d(StringDecoderA.decode(new byte[0], 16), str);
            if(this.activities.get(hashCode) == null){
                this.activities.put(hashCode, activities.valueAt(i));
                if(activities.valueAt(i).mState == 3){
                    currentActivityHash = hashCode;
                }
            }
        }
        StateManager.getInstance().addListener(this);
    }

    /**
     * Checks the current hash first, then the fallback hash, and returns null when neither has an
     * entry.
     */
    public Activity getCurrentActivity() {
        ActivityInfo currentActivityInfo = ForegroundActivityTracker.this.activities.get(currentActivityHash);
        String str0 = StringDecoderB.decode(new byte[0], 121) + currentActivityHash + StringDecoderB.decode(new byte[0], 41) + currentActivityInfo;
        LOG.d(StringDecoderA.decode(new byte[0], 93), str0);
        if (currentActivityInfo != null) {
            return currentActivityInfo.mActivity;
        }
        ActivityInfo fallbackActivityInfo = ForegroundActivityTracker.this.activities.get(fallbackActivityHash);
        return fallbackActivityInfo != null ? fallbackActivityInfo.mActivity : null;
    }

    @Override
    public void onActivityStateChanged(Activity activity, int state) {
        int hashCode = activity.hashCode();
        // Read before super updates the map, so it is true only for an event that arrives while
        // nothing is tracked, such as the first onCreate.
        boolean isTrack = activities.size() == 0;
        boolean isReset = false;
        boolean isSuspend = false;
        if (state == 3) {
            String className = activity.getClass().getCanonicalName();
            if (ActivityFilter.isTracked(className)) {
                LOG.d(StringDecoderA.decode(new byte[0], 150), StringDecoderA.decode(new byte[0], 7));
                currentActivityHash = hashCode;
            } else {
                LOG.d(StringDecoderA.decode(new byte[0], 203), StringDecoderB.decode(new byte[0], 252));
                fallbackActivityHash = hashCode;
            }
        } else if (currentActivityHash == hashCode && state == 5) {
            LOG.d(StringDecoderA.decode(new byte[0], 213), StringDecoderB.decode(new byte[0], 83));
            isReset = true;
        } else if (currentActivityHash == hashCode && state == 4) {
            LOG.d(StringDecoderA.decode(new byte[0], 252), StringDecoderB.decode(new byte[0], 45));
            isSuspend = true;
        }
        String str0 = StringDecoderB.decode(new byte[0], 12) + hashCode + StringDecoderB.decode(new byte[0], 163) + state;
        LOG.i(StringDecoderB.decode(new byte[0], 222), str0);
        // The map changes only after the hashes and flags are chosen, so a destroy of the last
        // activity empties it before the size check below.
        super.onActivityStateChanged(activity, state);
        int globalState = StateManager.getInstance().getState();
        if (globalState == 1) return;
        // Calls run in a fixed order: 3, then 7, then 5 or 4, then 6. For example, destroying the
        // only activity leaves every flag false, super empties the map, and the only call is
        // setState(6).
        if (isTrack) {
            StateManager.getInstance().setState(3);
        }
        if (isReset) {
            StateManager.getInstance().setState(7);
        }
        if (isSuspend) {
            StateManager.getInstance().setState(5);
        } else if (state == 3) {
            String className = activity.getClass().getCanonicalName();
            if (ActivityFilter.isTracked(className)) {
                StateManager.getInstance().setState(4);
            }
        }
        if (activities.size() == 0) {
            StateManager.getInstance().setState(6);
        }

    }

    @Override
    public void onStateChanged(int event) {
        // Unsubscribes on the first event 2, then sets 3 if anything is tracked and 4 if the
        // current hash still has an entry, in that order.
        if (event == 2) {
            StateManager.getInstance().removeListener(this);
            if(ForegroundActivityTracker.this.activities.size() > 0){
                StateManager.getInstance().setState(3);
            }
            ActivityInfo info = ForegroundActivityTracker.this.activities.get(currentActivityHash);
            if(info != null){
                StateManager.getInstance().setState(4);
            }
        }
    }
}
