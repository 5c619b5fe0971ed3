// Stand-in for the caching data source of the ExoPlayer library shaded into the vivo ad SDK
// (com.vivo.google.android.exoplayer3): bytes already in the cache are read from its span files,
// the rest come from the upstream source and are written to the cache through the sink.
package com.vivo.google.android.exoplayer3.upstream.cache;

import android.net.Uri;

import com.vivo.google.android.exoplayer3.upstream.DataSource;

import java.io.IOException;

public final class CacheDataSource implements DataSource {
    /** Flag: when the cache fails, read from the upstream instead of failing. */
    public static final int FLAG_FALLBACK_ON_CACHE_ERROR = 2;

    public interface EventListener {
        void onCachedBytesRead(long bytes);
    }

    private final SimpleCache cache;
    private final DataSource upstream;
    private final DataSource cacheReadSource;
    private final CacheDataSink sink;
    private final int flags;
    private final EventListener listener;

    private Uri uri;
    private String key;
    private long readPosition;
    private DataSource current;
    private boolean readingCache;
    private boolean writing;

    public CacheDataSource(SimpleCache cache, DataSource upstream, DataSource cacheReadSource,
                           CacheDataSink sink, int flags, EventListener listener) {
        this.cache = cache;
        this.upstream = upstream;
        this.cacheReadSource = cacheReadSource;
        this.sink = sink;
        this.flags = flags;
        this.listener = listener;
    }

    @Override
    public long open(Uri uri, long position) throws IOException {
        this.uri = uri;
        this.key = uri.toString();
        this.readPosition = position;
        return openNext();
    }

    private long openNext() throws IOException {
        try {
            SimpleCache.CacheSpan span = cache.getSpan(key, readPosition);
            if (span != null) {
                current = cacheReadSource;
                readingCache = true;
                cacheReadSource.open(Uri.fromFile(span.file), readPosition - span.position);
                return -1;
            }
        } catch (IOException e) {
            if ((flags & FLAG_FALLBACK_ON_CACHE_ERROR) == 0) {
                throw e;
            }
            closeCurrent();
        }
        current = upstream;
        readingCache = false;
        // Once on the upstream, this stub reads to the content's end and does not switch back to
        // later cached spans, unlike ExoPlayer.
        long length = upstream.open(uri, readPosition);
        if (sink != null) {
            sink.open(key, readPosition);
            writing = true;
        }
        return length;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (current == null) {
            return -1;
        }
        int read;
        try {
            read = current.read(buffer, offset, length);
        } catch (IOException e) {
            // After a cache error this stub falls back only for the current span and tries the
            // cache again at the next one, unlike ExoPlayer, which with this flag skips the cache
            // for the rest of the request.
            if (!readingCache || (flags & FLAG_FALLBACK_ON_CACHE_ERROR) == 0) {
                throw e;
            }
            closeCurrent();
            current = upstream;
            readingCache = false;
            upstream.open(uri, readPosition);
            return read(buffer, offset, length);
        }
        if (read > 0) {
            if (readingCache) {
                if (listener != null) {
                    // Called on every read with that read's count here; ExoPlayer instead reports
                    // the cache size and the total cached bytes once, on close.
                    listener.onCachedBytesRead(read);
                }
            } else if (writing) {
                try {
                    sink.write(buffer, offset, read);
                } catch (IOException e) {
                    if ((flags & FLAG_FALLBACK_ON_CACHE_ERROR) == 0) {
                        throw e;
                    }
                    writing = false;
                }
            }
            readPosition += read;
            return read;
        }
        if (readingCache) {
            // this span is used up: go on from the next span or from the upstream
            closeCurrent();
            openNext();
            return read(buffer, offset, length);
        }
        closeCurrent();
        return -1;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws IOException {
        uri = null;
        closeCurrent();
    }

    private void closeCurrent() throws IOException {
        DataSource source = current;
        current = null;
        try {
            if (source != null) {
                source.close();
            }
        } finally {
            if (writing) {
                writing = false;
                try {
                    sink.close();
                } catch (IOException e) {
                    if ((flags & FLAG_FALLBACK_ON_CACHE_ERROR) == 0) {
                        throw e;
                    }
                }
            }
        }
    }
}
