// Stand-in for the LRU evictor of the ExoPlayer library shaded into the vivo ad SDK
// (com.vivo.google.android.exoplayer3): once the cache holds more than its byte limit,
// the least recently used spans are removed until it fits.
package com.vivo.google.android.exoplayer3.upstream.cache;

import java.util.Comparator;
import java.util.List;

public final class LeastRecentlyUsedCacheEvictor {
    private final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    void evict(SimpleCache cache) {
        List<SimpleCache.CacheSpan> spans = cache.getSpans();
        long size = 0;
        for (SimpleCache.CacheSpan span : spans) {
            size += span.length;
        }
        spans.sort(Comparator.<SimpleCache.CacheSpan>comparingLong(s -> s.lastAccess)
                .thenComparing(s -> s.file.getName()));
        for (SimpleCache.CacheSpan span : spans) {
            if (size <= maxBytes) {
                break;
            }
            cache.removeSpan(span);
            size -= span.length;
        }
    }
}
