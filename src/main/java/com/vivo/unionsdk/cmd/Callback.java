/*
 * Command sent back by the service app: its JSON parameters are parsed first, then doExec runs it
 * with a Context.
 */
package com.vivo.unionsdk.cmd;

import android.content.Context;

/**
 * 服务应用回调给客户端执行的命令
 */
public abstract class Callback extends BaseCommand {

    protected Callback(int commandKey) {
        super(commandKey);
    }

    /**
     * @param success 命令参数是否成功解析
     */
    public abstract void doExec(Context context, boolean success);
}
