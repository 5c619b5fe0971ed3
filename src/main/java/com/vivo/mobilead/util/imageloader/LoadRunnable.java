/*
 * Resolves one load request by trying DiskCache first and, on a hit, handing the result to
 * DeliverTask on ThreadPool. On a miss it posts a ReuseTask to the loader's handler when a task
 * for the URL is already registered. Otherwise it creates, registers and submits a new
 * ImageLoadTask, waits up to 10 seconds, and delivers the result or error through that task.
 */
package com.vivo.mobilead.util.imageloader;

import android.graphics.Bitmap;
import android.os.Build;

import com.vivo.mobilead.cache2.DiskCache;
import com.vivo.mobilead.model.LoadResult;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.TaskExecutor;
import com.vivo.mobilead.util.ThreadPool;
import com.vivo.mobilead.util.image.loader.callback.ImageLoadCallback;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import strings.StringDecoderA;
import strings.StringDecoderB;

class LoadRunnable extends SafeRunnable {
    final ImageLoader imageLoader;
    final ImageLoadCallback listener;
    final String url;

    @Override
    public void safelyRun() {
        File file;
        Bitmap bitmap = null;
        byte[] bArr;
        // This suffix selects bytes plus, on API 28 and later, a cache file; any other URL gets a
        // bitmap.
        if (this.url.endsWith(StringDecoderB.decode(new byte[]{}, 122))) {
            if (Build.VERSION.SDK_INT >= 28) {
                file = DiskCache.getInstance().getCacheFile(this.url);
            } else {
                file = null;
            }
            bArr = DiskCache.getInstance().readBytes(this.url);
        } else {
            bitmap = DiskCache.getInstance().getBitmap(this.url);
            bArr = null;
            file = null;
        }
        if (bitmap == null && bArr == null && file == null) {
            // Joining a running task needs a listener; with a null listener a new task is started
            // even if one is already in flight.
            if (ImageLoader.getTasks().get(this.url) != null && this.listener != null) {
                ImageLoader.getHandler(this.imageLoader).post(new ReuseTask(this));
                return;
            }
            ImageLoadTask build = new ImageLoadTask.Builder(this.url).setListener(this.listener).build();
            ImageLoader.getTasks().put(this.url, build);
            Future submit = TaskExecutor.submit(build);
            try {
                // Blocks this worker thread for at most 10000 ms. A timeout, an interruption or an
                // exception thrown by call ends in the catch, which reports code 402110 to the
                // task's listeners.
                LoadResult loadResult = (LoadResult) submit.get(10000L, TimeUnit.MILLISECONDS);
                if (loadResult.error == null) {
                    if (!this.url.endsWith(StringDecoderA.decode(new byte[]{}, 162))) {
                        build.deliverBitmap(loadResult.bitmap);
                    } else {
                        build.deliverFile(loadResult.bytes, loadResult.file);
                    }
                } else {
                    build.deliverError(loadResult.error);
                }
            } catch (Exception e) {
                if (build != null) {
                    build.deliverError(new VivoAdError(StringDecoderB.decode(new byte[]{}, 164), 402110));
                }
            } finally {
                // Posted on every outcome, including after an exception, so CleanupTask always
                // runs on the loader's handler thread.
                ImageLoader.getHandler(this.imageLoader).post(new CleanupTask(this));
            }
        } else {
            ThreadPool.getInstance().execute(new DeliverTask(this, bArr, file, bitmap));
        }
    }

    public LoadRunnable(ImageLoader imageLoader, String str, ImageLoadCallback imageLoadCallback) {
        this.imageLoader = imageLoader;
        this.url = str;
        this.listener = imageLoadCallback;
    }
}
