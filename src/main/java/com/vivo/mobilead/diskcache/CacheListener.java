package com.vivo.mobilead.diskcache;

import java.io.File;

/**
 * Told how much of a url is in the cache while DiskCache downloads it (100 once it is complete).
 */
public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
