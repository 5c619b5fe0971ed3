/*
 * Callbacks for a native ad: a loaded list of responses, or onNoAD with an AdError, then show and
 * click per response, and close.
 */
package com.vivo.ad.nativead;

import com.vivo.ad.model.AdError;

import java.util.List;

/**
 * Events of a native ad load.
 */
public interface NativeAdListener {
    void onADLoaded(List<NativeResponse> responses);

    void onAdClose();

    void onAdShow(NativeResponse response);

    void onClick(NativeResponse response);

    void onNoAD(AdError error);
}
