package com.pay.base;

import android.support.util.t8obGCBRSN;

public class PayReportRunnable implements Runnable {
    public final String orderId;

    static {
        t8obGCBRSN.classesInit0(116);
    }

    public PayReportRunnable(BasePay basePay, String orderId) {
        this.orderId = orderId;
    }

    @Override
    public native void run();
}
