/*
 * Download listener that pairs an AdViewHost with a TextView for showing status, receiving
 * progress, completion, failure and installation events through four native callbacks.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;
import android.widget.TextView;

import com.example.ads.nativead.AdDownloadListener;

public class DownloadStatusListener implements AdDownloadListener {
    public final AdViewHost adHost;
    public final TextView statusView;

    static {
        t8obGCBRSN.classes2Init0(216);
    }

    public DownloadStatusListener(AdViewHost adHost, TextView statusView) {
        this.adHost = adHost;
        this.statusView = statusView;
    }

    @Override
    public native void downloadActive(int progress);

    @Override
    public native void downloadFinished();

    /**
     * Gets an integer error code and a message string for a failed download.
     */
    @Override
    public native void downloadFailed(int code, String message);

    @Override
    public native void appInstalled();
}
