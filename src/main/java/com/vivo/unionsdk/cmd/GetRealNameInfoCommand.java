/*
 * Command 20008 with no parameters; the answer comes back separately.
 */
package com.vivo.unionsdk.cmd;

/**
 * 命令：查询实名信息
 */
public class GetRealNameInfoCommand extends BaseCommand {

    public static final int KEY = 20008;

    public GetRealNameInfoCommand() {
        super(KEY);
    }
}
