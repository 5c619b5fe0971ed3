/*
 * Keeps one process-wide DiskCache in static fields, built once by init from a context plus
 * optional file-count and size limits, and passes requests, reads, lookups, deletes and clears
 * through to it. Before init has run, every call does nothing or returns an empty string or null
 * instead of failing. The cache directory is picked from runtime permission checks, external
 * storage access and a ConfigManager flag, falling back to the internal cache directory.
 */
package com.vivo.mobilead.cache3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.vivo.mobilead.diskcache.CacheListener;
import com.vivo.mobilead.diskcache.CacheResponse;
import com.vivo.mobilead.diskcache.DiskCache;
import com.vivo.mobilead.util.ConfigManager;

import java.io.File;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

/**
 * 缓存维护类
 */
public class CacheManager {
    /**
     * Static, so it is shared by all CacheManager objects; it stays null until init builds it.
     */
    private static DiskCache diskCache;
    /**
     * Set before the cache is built, so any later init call returns early even if buildDiskCache
     * threw and diskCache is still null.
     */
    private static boolean initialized;
    /**
     * The JVM creates INSTANCE only when this holder class is first used, which makes getInstance
     * lazy without locking.
     */
    public static class InstanceHolder {
        private static final CacheManager INSTANCE = new CacheManager();

        public static CacheManager get() {
            return INSTANCE;
        }
    }

    public static CacheManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Returns null until init has run, even though the field itself is static.
     */
    public static DiskCache getDiskCache() {
        if (!initialized) {
            return null;
        }
        return CacheManager.diskCache;
    }

    /**
     * Synchronized so two first calls cannot both build a cache; any call after the first ignores
     * its count and size arguments.
     */
    public synchronized void init(Context ctx, int cacheCount, int cacheSize) {
        if (initialized) {
            return;
        }
        initialized = true;
        ctx.getApplicationContext();
        diskCache = buildDiskCache(ctx, cacheCount, cacheSize);
    }

    /**
     * The listener is silently dropped when no cache exists or the listener is null.
     */
    public void request(String url, CacheListener listener) {
        if (diskCache != null && listener != null) {
            diskCache.registerListener(url, listener);
        }
    }

    /**
     * Returns an empty string, not null, when there is no cache.
     */
    public String readString(String url) {
        if (diskCache != null) {
            return diskCache.getUrl(url, true);
        }
        return "";
    }

    public CacheResponse fetch(String key) {
        if (diskCache != null) {
            return diskCache.get(key);
        }
        return null;
    }

    /**
     * TextUtils.isEmpty also covers null, so a null or empty url never reaches the cache.
     */
    public void evict(String url) {
        if (diskCache != null && !TextUtils.isEmpty(url)) {
            diskCache.delete(url);
        }
    }

    public void clear() {
        if (diskCache != null) {
            diskCache.clear();
        }
    }

    /**
     * A count or size of zero or less leaves that builder limit at its default, e.g. init(ctx, 0,
     * 50) sets only the size limit.
     */
    private static DiskCache buildDiskCache(Context ctx, int cacheCount, int cacheSize) {
        DiskCache.Builder builder = new DiskCache.Builder(ctx)
                .cacheDirectory(getCacheDirectory(ctx));
        if (cacheCount > 0) {
            builder.maxCacheFilesCount(cacheCount);
        }
        if (cacheSize > 0) {
            builder.maxCacheSize(cacheSize);
        }
        return builder.build();
    }

    /**
     * Below API 23 runtime permissions do not exist, so both are treated as granted; from API 30
     * on, only isExternalStorageManager decides, whatever the two permission checks say.
     */
    private static File getCacheDirectory(Context ctx) {
        boolean storagePermissionGranted;
        if (Build.VERSION.SDK_INT < 23) {
            storagePermissionGranted = true;
        } else {
            storagePermissionGranted = ctx.checkSelfPermission(StringDecoderA.decode(new byte[]{}, 220)) == PackageManager.PERMISSION_GRANTED
                    && ctx.checkSelfPermission(StringDecoderA.decode(new byte[]{}, 63)) == PackageManager.PERMISSION_GRANTED;
        }

        boolean externalStorageAvailable;
        if (Build.VERSION.SDK_INT >= 30) {
            externalStorageAvailable = Environment.isExternalStorageManager();
        } else {
            externalStorageAvailable = storagePermissionGranted;
        }

        // External storage is used only when it is available and ConfigManager also enables the
        // external cache.
        boolean useExternalCache = externalStorageAvailable && ConfigManager.getInstance().isExternalCacheEnabled();
        File appCacheDir;
        try {
            if (useExternalCache) {
                appCacheDir = new File(ctx.getExternalCacheDir(), StringDecoderB.decode(new byte[]{}, 241));
            } else {
                appCacheDir = new File(ctx.getCacheDir(), StringDecoderA.decode(new byte[]{}, 235));
            }
        } catch (Exception e) {
            // Any exception while building the path falls back to the internal cache directory
            // with its own subdirectory name.
            appCacheDir = new File(ctx.getCacheDir(), StringDecoderB.decode(new byte[]{}, 115));
        }
        return appCacheDir;
    }
}
