package com.pay.base;

import android.support.util.t8obGCBRSN;

public class DelayedPayTask implements Runnable {
    public final String orderId;

    static {
        t8obGCBRSN.classesInit0(101);
    }

    public DelayedPayTask(BasePay basePay, String orderId) {
        this.orderId = orderId;
    }

    @Override
    public native void run();
}
