/*
 * Receives the outcome of one request: either a parsed result or an error.
 */
package com.vivo.unionsdk.network;

/**
 * 网络请求结果回调
 */
public interface DataLoadListener {

    void onDataLoadSucceeded(DataResult result);

    void onDataLoadFailed(DataLoadError error);
}
