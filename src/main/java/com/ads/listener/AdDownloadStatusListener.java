/*
 * Download listener that pairs a NativeAdView with a status TextView, so each native download
 * callback has that text view at hand.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;
import android.widget.TextView;

import com.example.ads.nativead.AdDownloadListener;

public class AdDownloadStatusListener implements AdDownloadListener {
    public final NativeAdView nativeAdView;
    public final TextView statusText;

    static {
        // Registers this class's native methods.
        t8obGCBRSN.classes2Init0(233);
    }

    public AdDownloadStatusListener(NativeAdView nativeAdView, TextView statusText) {
        this.nativeAdView = nativeAdView;
        this.statusText = statusText;
    }

    @Override
    public native void appInstalled();

    @Override
    public native void downloadActive(int percent);

    /**
     * Besides an int percent, a failure also carries a reason string.
     */
    @Override
    public native void downloadFailed(int percent, String reason);

    @Override
    public native void downloadFinished();
}
