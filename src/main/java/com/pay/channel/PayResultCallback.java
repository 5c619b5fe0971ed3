package com.pay.channel;

import android.support.util.t8obGCBRSN;

import com.game.pay.core.PayOrder;
import com.pay.sdk.JiT.Engine;

public class PayResultCallback implements Engine.ClickCallback {
    public final ChannelPayAdapter channelPayAdapter;

    static {
        t8obGCBRSN.classesInit0(174);
    }

    public PayResultCallback(ChannelPayAdapter channelPayAdapter) {
        this.channelPayAdapter = channelPayAdapter;
    }

    @Override
    public native void Oo0o0O0(PayOrder order);
}
