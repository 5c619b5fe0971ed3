/*
 * Callback that receives the new state as a plain integer whenever it changes.
 */
package com.vivo.unionsdk.account.state;

/**
 * StateManager 的全局状态变化监听
 */
public interface ActivityStateListener {
    void onStateChanged(int state);
}
