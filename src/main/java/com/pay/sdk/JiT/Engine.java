package com.pay.sdk.JiT;

import com.game.pay.core.PayOrder;

/**
 * The pay engine. Its click callback is told of the order a click is for
 * (com.pay.channel.PayResultCallback).
 */
public class Engine {
    public interface ClickCallback {
        void Oo0o0O0(PayOrder order);
    }
}
