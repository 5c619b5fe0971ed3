/*
 * Command 20022 with no parameters; the key alone is sent.
 */
package com.vivo.unionsdk.cmd;

/**
 * 命令：显示小秘书
 */
public class ShowSecretaryCommand extends BaseCommand {

    public static final int KEY = 20022;

    public ShowSecretaryCommand() {
        super(KEY);
    }
}
