/*
 * Carries no parameters; only its key 20001 is sent to the service app.
 */
package com.vivo.unionsdk.cmd;

/**
 * 命令：取消振动
 */
public class CancelVibrateCommand extends BaseCommand {

    public static final int KEY = 20001;

    public CancelVibrateCommand() {
        super(KEY);
    }
}
