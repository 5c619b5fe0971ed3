/*
 * Pass-through command with a token and extra info, both sent as strings; null becomes the text
 * "null".
 */
package com.vivo.unionsdk.cmd;

/**
 * 命令：透传命令
 */
public class VivoUnionCommand extends BaseCommand {

    public static final int KEY = 20023;

    public VivoUnionCommand() {
        super(KEY);
    }

    public void setCommandParams(String token, String extInfo) {
        addParam("token", String.valueOf(token));
        addParam("extInfo", String.valueOf(extInfo));
    }
}
