package com.vivo.mobilead.network;

import com.vivo.mobilead.model.AdObject;

/**
 * Result of an ad-object request (RequestTask).
 */
public interface RequestCallback {
    void onSuccess(AdObject adObject);

    void onFailure(int errorCode, String errorMsg);
}
