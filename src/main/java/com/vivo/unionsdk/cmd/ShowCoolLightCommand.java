/*
 * Sends an integer level as decimal text under "level", for example 2 as "2".
 */
package com.vivo.unionsdk.cmd;

/**
 * 命令：显示炫光
 */
public class ShowCoolLightCommand extends BaseCommand {

    public static final int KEY = 20021;

    public ShowCoolLightCommand() {
        super(KEY);
    }

    public void setLevel(int level) {
        addParam("level", String.valueOf(level));
    }
}
