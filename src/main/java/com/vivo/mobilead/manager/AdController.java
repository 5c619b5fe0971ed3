package com.vivo.mobilead.manager;

import android.text.TextUtils;

import com.vivo.mobilead.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's controller: URL macro filling, error reports, and the requests waiting for a network.
 */
public class AdController {
    private static final AdController INSTANCE = new AdController();
    private final List<Runnable> pendingTasks = new ArrayList<>();

    public static AdController getInstance() {
        return INSTANCE;
    }

    /** Puts value in place of each occurrence of the macro key in url. */
    public static String replaceParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key) || value == null) {
            return url;
        }
        return url.replace(key, value);
    }

    public void reportError(Throwable error, boolean encrypt, String acid, String adId, String uuid) {
        LogUtil.error("AdController", "encrypt=" + encrypt, acid, adId, uuid, error);
    }

    /** Keeps a request to run again once the network comes up. */
    public synchronized void addPendingTask(Runnable task) {
        if (task != null) {
            pendingTasks.add(task);
        }
    }

    /** Nothing to keep: the pending requests run through retryPending. */
    public void onNetworkAvailable() {
    }

    public void retryPending() {
        List<Runnable> tasks;
        synchronized (this) {
            tasks = new ArrayList<>(pendingTasks);
            pendingTasks.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
