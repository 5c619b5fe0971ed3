// Stand-in for the data-source interface of the ExoPlayer library shaded into the vivo ad SDK
// (com.vivo.google.android.exoplayer3): a source of bytes read from a position of a uri.
package com.vivo.google.android.exoplayer3.upstream;

import android.net.Uri;

import java.io.IOException;

public interface DataSource {

    /** Opens the content of {@code uri} from byte {@code position}; returns the bytes left, or -1 when not known. */
    long open(Uri uri, long position) throws IOException;

    /** Reads up to {@code length} bytes; returns -1 at the end of the content. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    /** The uri that is open, or null. */
    Uri getUri();

    void close() throws IOException;

    interface Factory {
        DataSource createDataSource();
    }
}
