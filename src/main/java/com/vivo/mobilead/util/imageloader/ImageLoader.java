/*
 * Singleton entry point for image loading. load answers an empty URL with an asynchronous onFail
 * carrying code 40219, and otherwise hands the URL to a LoadRunnable on TaskExecutor. The loader
 * keeps a static map of in-flight ImageLoadTask objects keyed by URL and a Handler bound to its
 * own HandlerThread. LoadRunnable reaches both through the static accessors.
 */
package com.vivo.mobilead.util.imageloader;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.TaskExecutor;
import com.vivo.mobilead.util.ThreadPool;
import com.vivo.mobilead.util.image.loader.callback.ImageLoadCallback;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.util.concurrent.ConcurrentHashMap;

import strings.StringDecoderA;

public class ImageLoader {
    private static volatile ImageLoader instance;
    /**
     * LoadRunnable registers a task here before submitting it, and looks here to find a load
     * already running for the same URL.
     */
    private static ConcurrentHashMap<String, ImageLoadTask> tasks = new ConcurrentHashMap<>();
    private Handler handler;
    private HandlerThread thread = new HandlerThread(StringDecoderA.decode(new byte[]{}, 215));

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * The thread must be started before getLooper is called, or no looper exists yet for the
     * Handler.
     */
    private ImageLoader() {
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper());
    }

    public static ConcurrentHashMap<String, ImageLoadTask> getTasks() {
        return tasks;
    }

    public static Handler getHandler(ImageLoader imageLoader) {
        return imageLoader.handler;
    }

    public void load(String str) {
        load(str, null);
    }

    /**
     * The empty-URL failure is posted to ThreadPool rather than raised on the caller's thread;
     * with a null callback it does nothing.
     */
    public void load(String str, ImageLoadCallback imageLoadCallback) {
        if (TextUtils.isEmpty(str)) {
            ThreadPool.getInstance().execute(new SafeRunnable() {
                @Override
                public void safelyRun() {
                    ImageLoadCallback callback = imageLoadCallback;
                    if (callback != null) {
                        callback.onFail(new VivoAdError(StringDecoderA.decode(new byte[]{}, 223), 40219));
                    }
                }
            });
            return;
        }
        TaskExecutor.execute(new LoadRunnable(this, str, imageLoadCallback));
    }
}
