package com.vivo.mobilead.diskcache;

import java.io.File;

/**
 * A url that is complete in the cache, and its file.
 */
public class CacheResponse {
    public final String url;
    public final File file;

    public CacheResponse(String url, File file) {
        this.url = url;
        this.file = file;
    }
}
