/*
 * Command 20006 with no parameters; the key alone signals the change.
 */
package com.vivo.unionsdk.cmd;

/**
 * 命令：屏幕配置变化
 */
public class ConfigurationChangedCommand extends BaseCommand {

    public static final int KEY = 20006;

    public ConfigurationChangedCommand() {
        super(KEY);
    }
}
