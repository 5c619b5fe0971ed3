/*
 * Signals that initialisation has completed; it carries no data.
 */
package com.vivo.unionsdk.open;

/**
 * 初始化完成回调
 */
public interface InitCallback {

    void onComplete();
}
