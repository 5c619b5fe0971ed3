package com.pay.channel;

import android.app.Activity;
import android.content.Context;
import android.support.util.t8obGCBRSN;

import com.pay.base.BasePay;
import com.game.pay.core.PayOrder;
import com.pay.sdk.JiT.PayDialog;

public class ChannelPayAdapter extends BasePay {
    public static final String DEFAULT_VALUE = null;
    public static final int PAY_TYPE = 13;
    public static final int PAY_ATTRIBUTE = 2;
    public PayDialog payDialog;

    static {
        t8obGCBRSN.classesInit0(688);
    }

    @Override
    public native boolean init(Context mContext);

    @Override
    public native int getPayType();

    @Override
    public native int getPayAttribute();

    @Override
    public native void pay(Activity activity, PayOrder payOrder);

    @Override
    public native String getFeeInfoFileName();

    public final native String OooOo0(PayOrder payOrder, int code);

    public final native boolean ooOOOO0(PayDialog payDialog, PayOrder payOrder);

    public final native boolean oOOo0O0(PayDialog payDialog, PayOrder payOrder);

    public static void launchPay(PayOrder payOrder, int code) {
        O0o0Oo0(payOrder, code);
    }

    public static native void O0o0Oo0(PayOrder payOrder, int code);
}
