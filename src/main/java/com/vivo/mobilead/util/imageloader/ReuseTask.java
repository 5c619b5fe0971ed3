package com.vivo.mobilead.util.imageloader;

import com.vivo.mobilead.util.thread.SafeRunnable;

/**
 * Runs on the loader's thread: joins a second caller of a url to the task that is already loading it,
 * or loads again (from the cache) when that task has finished meanwhile.
 */
class ReuseTask extends SafeRunnable {
    private final LoadRunnable runnable;

    ReuseTask(LoadRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void safelyRun() {
        ImageLoadTask task = ImageLoader.getTasks().get(runnable.url);
        if (task != null) {
            task.addListener(runnable.listener);
        } else {
            runnable.imageLoader.load(runnable.url, runnable.listener);
        }
    }
}
