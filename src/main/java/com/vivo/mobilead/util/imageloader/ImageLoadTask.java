/*
 * Runs one image download and reads the result back from DiskCache, then passes the outcome to
 * every registered callback. call runs on an executor: unless DiskCache already has a primary copy
 * of the URL, it makes one request through HttpRequestTask. It then reads either a Bitmap or raw
 * bytes, plus a cache File on API 28 and later, chosen by the URL suffix. LoadRunnable then calls
 * one deliver method, which posts one callback per listener onto ThreadPool and clears the list,
 * so each listener is notified at most once.
 */
package com.vivo.mobilead.util.imageloader;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.mobilead.cache2.DiskCache;
import com.vivo.mobilead.model.LoadResult;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.network.HttpRequestTask;
import com.vivo.mobilead.network.Request;
import com.vivo.mobilead.network.RequestException;
import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.ThreadPool;
import com.vivo.mobilead.util.image.loader.callback.ImageLoadCallback;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;

import strings.StringDecoderA;
import strings.StringDecoderB;

public class ImageLoadTask implements Callable<LoadResult> {
    Builder builder;
    /**
     * A synchronized Vector, seeded with the builder's listener; addListener can append more from
     * other threads while the load is running.
     */
    List<ImageLoadCallback> listeners;

    public static class Builder {
        private ImageLoadCallback listener;
        @NonNull
        private String url;

        public Builder(String url) {
            setUrl(url);
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setListener(ImageLoadCallback listener) {
            this.listener = listener;
            return this;
        }

        public ImageLoadTask build() {
            return new ImageLoadTask(this);
        }
    }

    public ImageLoadTask(Builder builder) {
        this.builder = builder;
        this.listeners = new Vector<>();
        if (builder.listener != null) {
            this.listeners.add(builder.listener);
        }
    }

    public void addListener(ImageLoadCallback imageLoadCallback) {
        this.listeners.add(imageLoadCallback);
    }

    @Override
    public LoadResult call() {
        String url = this.builder.url;
        int i;
        // The suffix picks the result shape: i is 1 for URLs ending in this constant (bytes and
        // file) and 0 otherwise (bitmap); an empty or null URL counts as 0.
        if (!TextUtils.isEmpty(url) && url.endsWith(StringDecoderA.decode(new byte[]{}, 82))) {
            i = 1;
        } else {
            i = 0;
        }
        // In both branches the data comes from DiskCache reads below, never from the response
        // object.
        boolean hasPrimary = DiskCache.getInstance().hasPrimary(url);
        LoadResult loadResult = new LoadResult();
        if (!hasPrimary) {
            HttpRequestTask httpRequestTask = new HttpRequestTask(new Request(url, null));
            try {
                // A Response with success false becomes error 40214; any other return value falls
                // through to the cache read.
                Object requestWithRetry = httpRequestTask.requestWithRetry(1);
                if ((requestWithRetry instanceof Request.Response) && !((Request.Response) requestWithRetry).success) {
                    loadResult.error = new VivoAdError(StringDecoderA.decode(new byte[]{}, 143), 40214);
                    return loadResult;
                }
            } catch (RequestException e) {
                String message = StringDecoderB.decode(new byte[]{}, 38) + e.getMessage();
                LogUtil.error(StringDecoderA.decode(new byte[]{}, 84), message);
                loadResult.error = new VivoAdError(StringDecoderB.decode(new byte[]{}, 72), 40214);
                return loadResult;
            }
        }
        if (i == 0) {
            loadResult.bitmap = DiskCache.getInstance().getBitmap(url);
        } else {
            // Below API 28 file stays null and only bytes are returned.
            if (Build.VERSION.SDK_INT >= 28) {
                loadResult.file = DiskCache.getInstance().getCacheFile(url);
            }
            loadResult.bytes = DiskCache.getInstance().readBytes(url);
        }
        return loadResult;
    }

    /**
     * Each callback runs on ThreadPool, not on the calling thread. Clearing the list after posting
     * does not cancel the posted runnables, since each captured its own listener.
     */
    public void deliverBitmap(Bitmap bitmap) {
        try {
            for (ImageLoadCallback listener : this.listeners) {
                if (listener != null) {
                    post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            listener.onSuccess(ImageLoadTask.this.builder.url, bitmap);
                        }
                    });
                }
            }
            this.listeners.clear();
        } catch (Exception e) {
            String message = e.getMessage();
            LogUtil.error(StringDecoderA.decode(new byte[]{}, 62), message);
        }
    }

    private void post(SafeRunnable safeRunnable) {
        ThreadPool.getInstance().execute(safeRunnable);
    }

    public void deliverFile(byte[] bArr, File file) {
        try {
            for (ImageLoadCallback listener : this.listeners) {
                if (listener != null) {
                    post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            listener.onSuccess(ImageLoadTask.this.builder.url, bArr, file);
                        }
                    });
                }
            }
            this.listeners.clear();
        } catch (Exception e) {
            String message = e.getMessage();
            LogUtil.error(StringDecoderA.decode(new byte[]{}, 143), message);
        }
    }

    /**
     * Unlike the two success paths, exceptions thrown while iterating are not caught here.
     */
    public void deliverError(VivoAdError vivoAdError) {
        for (ImageLoadCallback imageLoadCallback : this.listeners) {
            if (imageLoadCallback != null) {
                post(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        imageLoadCallback.onFail(vivoAdError);
                    }
                });
            }
        }
        this.listeners.clear();
    }
}
