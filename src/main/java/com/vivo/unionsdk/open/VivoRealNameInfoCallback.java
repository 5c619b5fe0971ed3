/*
 * Receives real-name status and age on success, or a bare failure.
 */
package com.vivo.unionsdk.open;

/**
 * 实名信息回调
 */
public interface VivoRealNameInfoCallback {

    void onGetRealNameInfoSucc(boolean isRealName, int age);

    void onGetRealNameInfoFailed();
}
