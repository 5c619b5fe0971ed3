/*
 * Sends a JumpType as text through String.valueOf, which uses its toString; a null type becomes
 * "null".
 */
package com.vivo.unionsdk.cmd;

/**
 * 命令：间接跳转
 */
public class JumpIndirectCommand extends BaseCommand {

    public static final int KEY = 20010;

    public JumpIndirectCommand() {
        super(KEY);
    }

    public void setParams(com.vivo.unionsdk.open.VivoConstants.JumpType jumpType) {
        addParam("jumpType", String.valueOf(jumpType));
    }
}
