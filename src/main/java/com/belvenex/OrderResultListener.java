/*
 * Receives the HttpResult of an ApiRequester call and handles it natively. The PaymentRunnable
 * that owns it and the order ID it was created for stay fixed for the native handler.
 */
package com.belvenex;

import app.network.ApiRequester;
import app.network.HttpResult;

import android.support.util.t8obGCBRSN;

public class OrderResultListener implements ApiRequester.ResponseCallback {
    public final PaymentRunnable owner;
    public final String orderId;

    // Binds the native implementations of this class's methods.
    static {
        t8obGCBRSN.classesInit0(521);
    }

    public OrderResultListener(PaymentRunnable owner, String orderId) {
        this.owner = owner;
        this.orderId = orderId;
    }

    @Override
    public native void onResult(HttpResult originalPackage);
}
