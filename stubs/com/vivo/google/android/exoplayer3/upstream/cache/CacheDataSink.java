// Stand-in for the cache sink of the ExoPlayer library shaded into the vivo ad SDK
// (com.vivo.google.android.exoplayer3): writes the bytes of a content into cache span files
// of at most maxFileSize bytes each.
package com.vivo.google.android.exoplayer3.upstream.cache;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CacheDataSink {
    private final SimpleCache cache;
    private final long maxFileSize;
    private String key;
    private long filePosition;
    private long written;
    private File file;
    private OutputStream out;

    public CacheDataSink(SimpleCache cache, long maxFileSize) {
        this.cache = cache;
        this.maxFileSize = maxFileSize;
    }

    /** Starts writing the bytes of {@code key} from {@code position}. */
    public void open(String key, long position) {
        this.key = key;
        this.filePosition = position;
        this.written = 0;
    }

    public void write(byte[] buffer, int offset, int length) throws IOException {
        while (length > 0) {
            if (out == null) {
                file = cache.startFile(key, filePosition);
                out = new BufferedOutputStream(new FileOutputStream(file));
                written = 0;
            }
            int n = (int) Math.min(length, maxFileSize - written);
            out.write(buffer, offset, n);
            written += n;
            offset += n;
            length -= n;
            if (written == maxFileSize) {
                commit();
            }
        }
    }

    /** Commits what was written as a span. */
    public void close() throws IOException {
        if (out != null) {
            commit();
        }
    }

    private void commit() throws IOException {
        OutputStream stream = out;
        File done = file;
        out = null;
        file = null;
        try {
            stream.close();
        } catch (IOException e) {
            done.delete();
            throw e;
        }
        cache.commitFile(done, key, filePosition);
        filePosition += written;
        written = 0;
    }
}
