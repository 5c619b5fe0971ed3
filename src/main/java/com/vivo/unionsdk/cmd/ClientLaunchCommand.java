/*
 * Launch command with two string parameters, channelParams and packageVersion.
 */
package com.vivo.unionsdk.cmd;

/**
 * 命令：客户端启动
 */
public class ClientLaunchCommand extends BaseCommand {

    public static final int KEY = 20002;

    public ClientLaunchCommand() {
        super(KEY);
    }

    public void setParams(String channelParams, String packageVersion) {
        // String.valueOf turns a null argument into the text "null", so both keys are always
        // present in the map.
        addParam("channelParams", String.valueOf(channelParams));
        addParam("packageVersion", String.valueOf(packageVersion));
    }
}
