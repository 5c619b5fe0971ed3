package com.game.pay.core;

/**
 * One pay order the game hands to a pay channel (BasePay.pay, ChannelPayAdapter.launchPay). Its
 * contents are read by native code.
 */
public class PayOrder {
}
