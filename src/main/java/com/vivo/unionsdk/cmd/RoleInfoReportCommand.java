/*
 * Sends the role info as its String.valueOf text, meaning its toString, under the single key
 * "roleInfo".
 */
package com.vivo.unionsdk.cmd;

/**
 * 命令：上报角色信息
 */
public class RoleInfoReportCommand extends BaseCommand {

    public static final int KEY = 20017;

    public RoleInfoReportCommand() {
        super(KEY);
    }

    public void setCommandParams(com.vivo.unionsdk.open.VivoRoleInfo roleInfo) {
        addParam("roleInfo", String.valueOf(roleInfo));
    }
}
