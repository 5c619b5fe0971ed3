/*
 * Callback with no arguments, run when an account cookie sync finishes.
 */
package com.vivo.unionsdk.account;

/**
 * Cookie 同步结束回调
 */
public interface SyncCallback {
    void onComplete();
}
