/*
 * Singleton that holds an integer state, starting at 1, and tells registered ActivityStateListener
 * objects when it changes. init hands the context and activity info to a
 * ForegroundActivityTracker, which getActivity then queries for the current activity. setState
 * notifies listeners synchronously on the caller's thread. addListener posts a replay of the
 * states leading up to the current one to the UI thread, so late listeners see the same sequence.
 */
package com.vivo.unionsdk.account.state;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.vivo.unionsdk.activitytrack.ForegroundActivityTracker;
import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 状态管理类
 */
public class StateManager {

    private int state = 1;
    private List<ActivityStateListener> listeners = new ArrayList<>();
    private ForegroundActivityTracker activityCache;

    private StateManager() {
        activityCache = new ForegroundActivityTracker();
    }

    /**
     * 单例封装类
     */
    public static class SingletonHolder {
        /**
         * The holder class is initialised on first access, so the JVM creates the instance lazily
         * and exactly once without explicit locking.
         */
        private static final StateManager instance = new StateManager();

        public static StateManager getInstance() {
            return instance;
        }
    }

    /**
     * 获取实例
     */
    public static StateManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public void init(Context context, SparseArray<ActivityInfo> infoSparseArray) {
        activityCache.register(context);
        activityCache.mergeActivities(infoSparseArray);
    }

    public Activity getActivity() {
        return activityCache.getCurrentActivity();
    }

    /**
     * 设置状态
     */
    public void setState(int state) {
        // Setting the current value again only logs and notifies no one.
        if (this.state == state) {
            String repeat = decoder.StringDecoderB.decode(new byte[]{}, 145) + state;
            LOG.d(decoder.StringDecoderB.decode(new byte[]{}, 216), repeat);
            return;
        }
        this.state = state;
        String result = decoder.StringDecoderA.decode(new byte[]{}, 182) + state;
        LOG.d(decoder.StringDecoderB.decode(new byte[]{}, 226), result);
        // Listeners are iterated over a copy, so one that adds or removes listeners from
        // onStateChanged does not break the loop.
        ArrayList<ActivityStateListener> listenerList = new ArrayList<ActivityStateListener>(listeners);
        for (ActivityStateListener listener : listenerList) {
            listener.onStateChanged(state);
        }
    }

    /**
     * 获取状态
     */
    public int getState() {
        return state;
    }

    public void addListener(final ActivityStateListener listener) {
        // A duplicate is not added again, but the replay below still runs on every call.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        notifyListener(listener);
    }

    public void removeListener(ActivityStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * 在主线程上把到当前状态为止的状态变化依次回放给新加入的监听者
     */
    private void notifyListener(final ActivityStateListener listener) {
        // The state is captured now. The replay uses this value even if setState changes it before
        // the UI task runs.
        final int currentState = state;
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
                // The replay always starts at 1 and steps through the chain 1, 2, 3, 4 up to the
                // captured state. For example, 4 gives 1, 2, 3, 4; 5 gives 1, 2, 3; 6 gives 1, 2;
                // and any other value gives only 1. The states 5 and 6 themselves are never
                // replayed.
                listener.onStateChanged(1);
                if (currentState == 2 || currentState == 6) {
                    listener.onStateChanged(2);
                }
                if (currentState == 3 || currentState == 5) {
                    listener.onStateChanged(2);
                    listener.onStateChanged(3);
                }
                if (currentState == 4) {
                    listener.onStateChanged(2);
                    listener.onStateChanged(3);
                    listener.onStateChanged(4);
                }
            }
        });
    }
}
