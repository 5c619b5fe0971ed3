package com.vivo.mobilead.network;

import com.vivo.ad.model.AdError;

/**
 * Result of a url pre-cache (UrlCheckTask).
 */
public interface TaskListener {
    void onSuccess();

    void onFailure(AdError error);
}
