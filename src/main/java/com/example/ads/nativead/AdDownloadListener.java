package com.example.ads.nativead;

/**
 * Download progress of the app an ad promotes.
 */
public interface AdDownloadListener {
    void appInstalled();

    void downloadActive(int percent);

    void downloadFailed(int percent, String reason);

    void downloadFinished();
}
