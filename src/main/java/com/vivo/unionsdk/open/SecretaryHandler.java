/*
 * Receives the enabled flag with an error code, and changes to the message count.
 */
package com.vivo.unionsdk.open;

/**
 * 小秘书状态回调
 */
public interface SecretaryHandler {

    void onSecretaryEnable(boolean enabled, int errorCode);

    void onMessageCountChanged(int count);
}
