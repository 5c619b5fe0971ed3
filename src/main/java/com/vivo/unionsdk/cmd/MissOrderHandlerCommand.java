/*
 * Command 20011 with no parameters; sending it is the whole request.
 */
package com.vivo.unionsdk.cmd;

/**
 * 命令：注册掉单处理
 */
public class MissOrderHandlerCommand extends BaseCommand {

    public static final int KEY = 20011;

    public MissOrderHandlerCommand() {
        super(KEY);
    }
}
