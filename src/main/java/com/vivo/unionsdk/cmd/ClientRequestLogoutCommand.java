/*
 * Logout request whose integer reason is sent as its decimal text under the key "reason".
 */
package com.vivo.unionsdk.cmd;

/**
 * 命令：客户端请求注销
 */
public class ClientRequestLogoutCommand extends BaseCommand {

    public static final int KEY = 20005;

    public ClientRequestLogoutCommand() {
        super(KEY);
    }

    public void setCommandParams(int reason) {
        addParam("reason", String.valueOf(reason));
    }
}
