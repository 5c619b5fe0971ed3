package com.vivo.mobilead.util;

import com.vivo.mobilead.cache2.DiskCache;
import com.vivo.mobilead.unified.base.callback.LoadCallback;
import com.vivo.mobilead.util.thread.SafeRunnable;

/**
 * Reads a cached file's bytes off the main thread and hands them to the callback (null when absent).
 */
public class BytesLoadTask extends SafeRunnable {
    private final String url;
    private final int type;
    private final LoadCallback callback;

    public BytesLoadTask(String url, int type, LoadCallback callback) {
        this.url = url;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void safelyRun() {
        byte[] data = null;
        try {
            data = DiskCache.getInstance().readBytes(url);
        } catch (Exception e) {
            LogUtil.e("BytesLoadTask", type, e);
        }
        if (callback != null) {
            callback.onLoaded(url, data);
        }
    }
}
