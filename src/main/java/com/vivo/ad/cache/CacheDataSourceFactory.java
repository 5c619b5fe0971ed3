/*
 * Builds ExoPlayer data sources that read media through a disk cache, fetching misses over HTTP.
 * The constructor prepares the upstream HTTP factory once. Each createDataSource call reads a
 * storage mode from preferences, builds the single shared SimpleCache on first use, then wraps it
 * together with the upstream source in a CacheDataSource. The cache goes on external storage with
 * a 300 MB cap when storage access and the ConfigManager switch allow it, and otherwise into the
 * app cache directory with a 100 MB cap.
 */
package com.vivo.ad.cache;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.vivo.google.android.exoplayer3.upstream.DataSource;
import com.vivo.google.android.exoplayer3.upstream.DefaultBandwidthMeter;
import com.vivo.google.android.exoplayer3.upstream.DefaultDataSourceFactory;
import com.vivo.google.android.exoplayer3.upstream.DefaultHttpDataSourceFactory;
import com.vivo.google.android.exoplayer3.upstream.FileDataSource;
import com.vivo.google.android.exoplayer3.upstream.cache.CacheDataSink;
import com.vivo.google.android.exoplayer3.upstream.cache.CacheDataSource;
import com.vivo.google.android.exoplayer3.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.vivo.google.android.exoplayer3.upstream.cache.SimpleCache;
import com.vivo.mobilead.manager.PrefsManager;
import com.vivo.mobilead.util.ConfigManager;

import java.io.File;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class CacheDataSourceFactory implements DataSource.Factory {

    private final Context context;
    private final DefaultDataSourceFactory upstreamFactory;
    private int storageMode;
    /**
     * Static, so all factory instances share one cache object, built once under the class lock.
     */
    private static SimpleCache simpleCache;

    public CacheDataSourceFactory(Context context, String userAgent) {
        this.context = context;
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        this.upstreamFactory =
                new DefaultDataSourceFactory(
                        context, bandwidthMeter, new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter));
    }

    @Override
    public DataSource createDataSource() {
        // Read on every call, but only the value seen by the call that builds the cache is passed
        // to SimpleCache.
        storageMode = PrefsManager.getPrefs().getInt(StringDecoderB.decode(new byte[]{}, 198), 0);
        synchronized (CacheDataSourceFactory.class) {
            if (simpleCache == null) {
                simpleCache = buildCache();
            }
        }
        // The sink's 3145728 is 3 * 1024 * 1024 bytes, the largest size it writes to one cache
        // file.
        return new CacheDataSource(
                simpleCache,
                upstreamFactory.createDataSource(),
                new FileDataSource(),
                new CacheDataSink(simpleCache, 3145728L),
                3,
                null);
    }

    private SimpleCache buildCache() {
        File cacheDir;
        LeastRecentlyUsedCacheEvictor evictor;
        boolean permission;
        // Below Android M, permissions are granted at install, so both count as held; from M, both
        // runtime checks must pass.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            permission = true;
        } else {
            permission = context.checkSelfPermission(StringDecoderA.decode(new byte[]{}, 92))
                    == PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission(StringDecoderB.decode(new byte[]{}, 124))
                    == PackageManager.PERMISSION_GRANTED;
        }
        // On Android R and later, the earlier result is replaced rather than combined, so only
        // all-files access decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permission = Environment.isExternalStorageManager();
        }
        // External caching needs both the permission result and the ConfigManager switch.
        boolean cacheSD = permission && ConfigManager.getInstance().isExternalCacheEnabled();
        try {
            if (cacheSD) {
                cacheDir =
                        new File(
                                Environment.getExternalStorageDirectory(),
                                StringDecoderB.decode(new byte[]{}, 76));
                // 300 * 1024 * 1024 = 314572800 bytes, and the least recently used content is
                // evicted above that.
                evictor = new LeastRecentlyUsedCacheEvictor(300 * 1024 * 1024L);
            } else {
                cacheDir = new File(context.getCacheDir(), StringDecoderA.decode(new byte[]{}, 143));
                evictor = new LeastRecentlyUsedCacheEvictor(100 * 1024 * 1024L);
            }
        } catch (Exception e) {
            cacheDir = new File(context.getCacheDir(), StringDecoderB.decode(new byte[]{}, 0));
            evictor = new LeastRecentlyUsedCacheEvictor(100 * 1024 * 1024L);
        }
        return new SimpleCache(
                cacheDir,
                evictor,
                storageMode == 1);
    }
}
