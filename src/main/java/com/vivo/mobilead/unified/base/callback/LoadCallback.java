package com.vivo.mobilead.unified.base.callback;

/**
 * Result of loading a cached file's bytes: the bytes, or null when there are none.
 */
public interface LoadCallback {
    void onLoaded(String url, byte[] data);
}
