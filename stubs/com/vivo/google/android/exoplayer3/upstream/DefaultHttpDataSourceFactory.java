// Stand-in for the HTTP data-source factory of the ExoPlayer library shaded into the vivo ad SDK
// (com.vivo.google.android.exoplayer3): its sources read http(s) content over java.net.
package com.vivo.google.android.exoplayer3.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {
    private static final int TIMEOUT_MS = 8000;

    private final String userAgent;

    /**
     * The bandwidth meter is ignored here, so no transfer is reported to it, unlike ExoPlayer's
     * factory, which hands it to each source it creates as that source's transfer listener.
     */
    public DefaultHttpDataSourceFactory(String userAgent, DefaultBandwidthMeter bandwidthMeter) {
        this.userAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return new HttpDataSource(userAgent);
    }

    private static final class HttpDataSource implements DataSource {
        private final String userAgent;
        private HttpURLConnection connection;
        private InputStream stream;
        private Uri uri;

        HttpDataSource(String userAgent) {
            this.userAgent = userAgent;
        }

        @Override
        public long open(Uri uri, long position) throws IOException {
            this.uri = uri;
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            if (position > 0) {
                connection.setRequestProperty("Range", "bytes=" + position + "-");
            }
            int code = connection.getResponseCode();
            if (code == 416 && position > 0) {
                // nothing left past the position: the content ends there
                return 0;
            }
            if (code < 200 || code > 299) {
                close();
                throw new IOException("HTTP " + code + " for " + uri);
            }
            stream = connection.getInputStream();
            long length = connection.getContentLengthLong();
            if (position > 0 && code == 200) {
                // the server ignored the range: skip to the position
                long skipped = 0;
                while (skipped < position) {
                    long n = stream.skip(position - skipped);
                    if (n <= 0) {
                        if (stream.read() < 0) {
                            break;
                        }
                        n = 1;
                    }
                    skipped += n;
                }
                if (length >= 0) {
                    length = Math.max(0, length - position);
                }
            }
            return length;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            if (length == 0) {
                return 0;
            }
            return stream == null ? -1 : stream.read(buffer, offset, length);
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public void close() throws IOException {
            uri = null;
            try {
                if (stream != null) {
                    stream.close();
                }
            } finally {
                stream = null;
                if (connection != null) {
                    connection.disconnect();
                    connection = null;
                }
            }
        }
    }
}
