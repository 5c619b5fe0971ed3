/*
 * Sends the channel parameters as one string; a null argument becomes the text "null".
 */
package com.vivo.unionsdk.cmd;

/**
 * 命令：发送渠道信息
 */
public class SendChannelInfoCommand extends BaseCommand {

    public static final int KEY = 20018;

    public SendChannelInfoCommand() {
        super(KEY);
    }

    public void setParams(String channelParams) {
        addParam("channelParams", String.valueOf(channelParams));
    }
}
