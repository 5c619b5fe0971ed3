// Stand-in for the file data source of the ExoPlayer library shaded into the vivo ad SDK
// (com.vivo.google.android.exoplayer3): reads a local file from a byte position.
package com.vivo.google.android.exoplayer3.upstream;

import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileDataSource implements DataSource {
    private RandomAccessFile file;
    private Uri uri;
    private long remaining;

    public FileDataSource() {}

    @Override
    public long open(Uri uri, long position) throws IOException {
        this.uri = uri;
        // Failures surface here as a plain IOException or EOFException, whereas ExoPlayer wraps
        // them in FileDataSourceException.
        file = new RandomAccessFile(uri.getPath(), "r");
        remaining = file.length() - position;
        if (remaining < 0) {
            close();
            throw new EOFException(uri + " is shorter than " + position);
        }
        file.seek(position);
        return remaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (file == null || remaining == 0) {
            return -1;
        }
        int read = file.read(buffer, offset, (int) Math.min(remaining, length));
        if (read > 0) {
            remaining -= read;
        }
        return read;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws IOException {
        uri = null;
        try {
            if (file != null) {
                file.close();
            }
        } finally {
            file = null;
        }
    }
}
