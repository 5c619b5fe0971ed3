package com.pay.channel;

import android.support.util.t8obGCBRSN;
import android.view.View;

import com.game.pay.core.PayOrder;

public class PayButtonClickListener implements View.OnClickListener {
    public final PayOrder payOrder;

    static {
        t8obGCBRSN.classesInit0(618);
    }

    public PayButtonClickListener(ChannelPayAdapter channelPayAdapter, PayOrder payOrder) {
        this.payOrder = payOrder;
    }

    @Override
    public native void onClick(View v);
}
