package com.pay.sdk.JiT;

import payresult.Logger;
import payresult.PayCallbackWrapper;

/**
 * Called back when a launched consume finishes (BasePay.mLaunchConsumeListener).
 */
public interface ResultCallback2 {
    void Oo0o0O0(PayCallbackWrapper callbackWrapper, Logger logger);
}
