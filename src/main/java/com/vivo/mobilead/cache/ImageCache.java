package com.vivo.mobilead.cache;

import com.vivo.mobilead.cache2.DiskCache;

/**
 * The ad SDK's picture cache: the pictures DiskCache keeps on disk.
 */
public class ImageCache {
    public static DiskCache getInstance() {
        return DiskCache.getInstance();
    }
}
