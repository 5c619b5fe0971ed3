package com.vivo.mobilead.util.imageloader;

import com.vivo.mobilead.util.thread.SafeRunnable;

/**
 * Runs on the loader's thread once a load has finished: forgets the url's running task.
 */
class CleanupTask extends SafeRunnable {
    private final LoadRunnable runnable;

    CleanupTask(LoadRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void safelyRun() {
        ImageLoader.getTasks().remove(runnable.url);
    }
}
