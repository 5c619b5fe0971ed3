package com.pay.channel;

import android.support.util.t8obGCBRSN;

import com.pay.base.BasePay;
import com.game.pay.core.PayOrder;
import com.pay.sdk.JiT.PayDialog;

public class PayFinishListener implements BasePay.PayFinishCallback {
    public final PayDialog payDialog;

    static {
        t8obGCBRSN.classesInit0(330);
    }

    public PayFinishListener(ChannelPayAdapter channelPayAdapter, PayDialog payDialog) {
        this.payDialog = payDialog;
    }

    @Override
    public native void Oo0o0O0(PayOrder payOrder);
}
