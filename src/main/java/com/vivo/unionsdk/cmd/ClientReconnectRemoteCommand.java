/*
 * Command 20004 with no parameters; the key alone is sent to the service app.
 */
package com.vivo.unionsdk.cmd;

/**
 * 命令：客户端重连服务
 */
public class ClientReconnectRemoteCommand extends BaseCommand {

    public static final int KEY = 20004;

    public ClientReconnectRemoteCommand() {
        super(KEY);
    }
}
