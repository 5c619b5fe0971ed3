package com.pay.sdk.JiT;

import com.pay.base.model.PayItem;

/**
 * A listener of the JiT pay session: told of settings notices and of pay items
 * (com.zallaria.NativeSession.listeners).
 */
public interface PayCallback {
    void Oo0o0O0(Settings settings);

    void ooOOOO0(PayItem payItem);
}
