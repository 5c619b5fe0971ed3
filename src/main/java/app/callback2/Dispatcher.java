package app.callback2;

import payresult.Logger;
import payresult.PayCallbackWrapper;

/**
 * Called back with a pay result and its logger (com.pay.base.ConsumeListener).
 */
public interface Dispatcher {
    void Oo0o0O0(PayCallbackWrapper callbackWrapper, Logger logger);
}
