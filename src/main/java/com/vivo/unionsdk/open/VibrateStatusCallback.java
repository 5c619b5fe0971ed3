/*
 * Receives the vibration switch state as an integer status.
 */
package com.vivo.unionsdk.open;

/**
 * 振动开关状态回调
 */
public interface VibrateStatusCallback {

    void onReceivedVibrateStatus(int status);
}
