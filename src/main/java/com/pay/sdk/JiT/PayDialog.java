package com.pay.sdk.JiT;

/**
 * The channel's pay dialog (ChannelPayAdapter.payDialog); shown and read by native code.
 */
public class PayDialog {
}
