package app.sdk2;

import app.context.NativeBridge;

import android.support.util.t8obGCBRSN;

/**
 * Adapts NativeBridge result strings to the payment flow. It keeps the PaymentSession and
 * PaymentResultCallback it was constructed with, for its native onResult to use.
 */
public class PaymentCallbackAdapter implements NativeBridge.ResultListener {
    public final PaymentSession session;
    public final PaymentSession.PaymentResultCallback callback;

    static {
        t8obGCBRSN.classesInit0(21);
    }

    public PaymentCallbackAdapter(PaymentSession session, PaymentSession.PaymentResultCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public native void onResult(String result);
}
