/*
 * Sends the order numbers as one string under "orderNumbers"; a null argument becomes the text
 * "null".
 */
package com.vivo.unionsdk.cmd;

/**
 * 命令：上报已完成订单
 */
public class SendCompleteOrderCommand extends BaseCommand {

    public static final int KEY = 20019;

    public SendCompleteOrderCommand() {
        super(KEY);
    }

    public void setParams(String orderNumbers) {
        addParam("orderNumbers", String.valueOf(orderNumbers));
    }
}
