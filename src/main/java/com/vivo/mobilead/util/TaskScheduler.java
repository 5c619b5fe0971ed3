/*
 * Keeps one pending task per id in a map guarded by its own lock, and posts a wrapper to a
 * main-looper Handler, so when left alone the task runs on the main thread after the delay.
 * Whichever of the timer or onClicked reaches the wrapper first removes the entry and runs the
 * task, and the other finds nothing. cancel removes the entry and unposts the wrapper.
 */
package com.vivo.mobilead.util;

import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs an ad's delayed task (its exposure report), kept under the ad's show time. A click on the ad
 * runs its task at once; a closed ad cancels it.
 */
public class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Long, SafeRunnable> tasks = new HashMap<>();

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public void schedule(final long id, final SafeRunnable task, long delayMs, AdModel adModel) {
        SafeRunnable wrapper = new SafeRunnable() {
            @Override
            public void safelyRun() {
                synchronized (tasks) {
                    // A wrapper replaced by a later schedule for the same id returns here without
                    // running the task.
                    if (tasks.get(id) != this) {
                        return;
                    }
                    tasks.remove(id);
                }
                task.run();
            }
        };
        synchronized (tasks) {
            tasks.put(id, wrapper);
        }
        handler.postDelayed(wrapper, delayMs);
    }

    public void onClicked(long id) {
        SafeRunnable task;
        synchronized (tasks) {
            task = tasks.get(id);
        }
        if (task != null) {
            handler.removeCallbacks(task);
            task.run();
        }
    }

    public void cancel(long id) {
        SafeRunnable task;
        synchronized (tasks) {
            task = tasks.remove(id);
        }
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }
}
