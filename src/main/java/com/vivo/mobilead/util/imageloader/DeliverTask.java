package com.vivo.mobilead.util.imageloader;

import android.graphics.Bitmap;

import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;

/**
 * Hands a picture found in the disk cache to the caller: the bitmap, or the GIF's bytes and file.
 */
class DeliverTask extends SafeRunnable {
    private final LoadRunnable runnable;
    private final byte[] bytes;
    private final File file;
    private final Bitmap bitmap;

    DeliverTask(LoadRunnable runnable, byte[] bytes, File file, Bitmap bitmap) {
        this.runnable = runnable;
        this.bytes = bytes;
        this.file = file;
        this.bitmap = bitmap;
    }

    @Override
    public void safelyRun() {
        if (runnable.listener == null) {
            return;
        }
        if (bitmap != null) {
            runnable.listener.onSuccess(runnable.url, bitmap);
        } else {
            runnable.listener.onSuccess(runnable.url, bytes, file);
        }
    }
}
