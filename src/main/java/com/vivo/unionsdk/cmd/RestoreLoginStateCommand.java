/*
 * Builds its parameters from PluginInfo maps: the current account's entries go in unchanged, and
 * the parent account's entries go in under a prefix.
 */
package com.vivo.unionsdk.cmd;

import com.vivo.sdkplugin.info.PluginInfo;

import java.util.Map;

/**
 * 命令：重连后恢复登录状态（当前账号及其父账号）
 */
public class RestoreLoginStateCommand extends BaseCommand {

    public static final int KEY = 20101;

    static final String PARENT_PREFIX = "parent_";

    public RestoreLoginStateCommand() {
        super(KEY);
    }

    public void setCommandPrams(PluginInfo info) {
        addParams(info.toMap());
    }

    public void addParentParam(PluginInfo parent) {
        // Each parent key k becomes parent_k, so it cannot collide with the current account's
        // keys; null values from toMap are skipped by addParam.
        for (Map.Entry<String, String> entry : parent.toMap().entrySet()) {
            addParam(PARENT_PREFIX + entry.getKey(), entry.getValue());
        }
    }
}
