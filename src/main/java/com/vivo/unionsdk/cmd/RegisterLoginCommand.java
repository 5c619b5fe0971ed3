/*
 * Login registration command with four string parameters: packageName, pluginPackage, openId and
 * extra.
 */
package com.vivo.unionsdk.cmd;

/**
 * 命令：登记登录信息
 */
public class RegisterLoginCommand extends BaseCommand {

    public static final int KEY = 20014;

    public RegisterLoginCommand() {
        super(KEY);
    }

    public void setCommandParams(String packageName, String pluginPackage, String openId, String extra) {
        // String.valueOf keeps every key present; a null argument is sent as the text "null".
        addParam("packageName", String.valueOf(packageName));
        addParam("pluginPackage", String.valueOf(pluginPackage));
        addParam("openId", String.valueOf(openId));
        addParam("extra", String.valueOf(extra));
    }
}
