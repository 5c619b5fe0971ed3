/*
 * Command 20015 with no parameters; the key alone is sent.
 */
package com.vivo.unionsdk.cmd;

/**
 * 命令：注册小秘书
 */
public class RegisterSecretaryCommand extends BaseCommand {

    public static final int KEY = 20015;

    public RegisterSecretaryCommand() {
        super(KEY);
    }
}
