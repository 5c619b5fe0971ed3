/*
 * Signals that SDK initialisation has finished, with no result data.
 */
package com.vivo.unionsdk.open;

/**
 * SDK 初始化结束回调
 */
public interface SdkInitCallback {

    void onInitFinished();
}
