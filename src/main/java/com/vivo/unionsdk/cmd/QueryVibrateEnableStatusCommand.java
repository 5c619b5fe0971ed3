/*
 * Command 20013 with no parameters; the switch state comes back as a callback.
 */
package com.vivo.unionsdk.cmd;

/**
 * 命令：查询振动开关
 */
public class QueryVibrateEnableStatusCommand extends BaseCommand {

    public static final int KEY = 20013;

    public QueryVibrateEnableStatusCommand() {
        super(KEY);
    }
}
