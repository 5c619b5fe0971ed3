package com.vivo.mobilead.network;

import com.vivo.ad.model.AdModel;

import java.util.List;

/**
 * Result of an ad-list request (AdRequestTask).
 */
public interface ResultListener {
    void onSuccess(List<AdModel> ads);

    void onFailure(int errorCode, String errorMsg);
}
