// Stand-in for the default data-source factory of the ExoPlayer library shaded into the vivo ad SDK
// (com.vivo.google.android.exoplayer3): local paths and file uris are read as files, anything
// else through the given network factory.
package com.vivo.google.android.exoplayer3.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;

/**
 * Unlike ExoPlayer's factory, the context and bandwidth meter are ignored, and only file uris or
 * scheme-less paths are read locally; asset and content uris go to the network source.
 */
public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final DataSource.Factory baseFactory;

    public DefaultDataSourceFactory(Context context, DefaultBandwidthMeter bandwidthMeter,
                                    DataSource.Factory baseFactory) {
        this.baseFactory = baseFactory;
    }

    @Override
    public DataSource createDataSource() {
        return new SchemeDataSource(baseFactory.createDataSource());
    }

    private static final class SchemeDataSource implements DataSource {
        private final DataSource networkSource;
        private DataSource current;

        SchemeDataSource(DataSource networkSource) {
            this.networkSource = networkSource;
        }

        @Override
        public long open(Uri uri, long position) throws IOException {
            String scheme = uri.getScheme();
            current = scheme == null || "file".equals(scheme) ? new FileDataSource() : networkSource;
            return current.open(uri, position);
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            return current == null ? -1 : current.read(buffer, offset, length);
        }

        @Override
        public Uri getUri() {
            return current == null ? null : current.getUri();
        }

        @Override
        public void close() throws IOException {
            try {
                if (current != null) {
                    current.close();
                }
            } finally {
                current = null;
            }
        }
    }
}
