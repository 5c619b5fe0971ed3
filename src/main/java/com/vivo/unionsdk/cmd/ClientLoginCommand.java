/*
 * Login outcome command holding the appId and the success flag, stored as the strings "true" or
 * "false".
 */
package com.vivo.unionsdk.cmd;

/**
 * 命令：客户端登录结果
 */
public class ClientLoginCommand extends BaseCommand {

    public static final int KEY = 20003;

    public ClientLoginCommand() {
        super(KEY);
    }

    public void setCommandParams(String appId, boolean success) {
        addParam("appId", String.valueOf(appId));
        addParam("success", String.valueOf(success));
    }
}
