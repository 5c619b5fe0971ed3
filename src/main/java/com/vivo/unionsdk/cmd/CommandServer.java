/*
 * Singleton map from client package name to the app type that package reported, with every access
 * synchronized on the instance.
 */
package com.vivo.unionsdk.cmd;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务端一侧的命令登记：记录各客户端包上报的应用类型
 */
public class CommandServer {

    private static CommandServer instance;

    private final Map<String, Integer> appTypes = new HashMap<>();

    private CommandServer() {
    }

    public static synchronized CommandServer getInstance(Context context) {
        if (instance == null) {
            instance = new CommandServer();
        }
        return instance;
    }

    /**
     * A later report for the same package overwrites the earlier type; a null package name is
     * accepted as a HashMap key.
     */
    public synchronized void setAppType(String packageName, int appType) {
        appTypes.put(packageName, appType);
    }

    /** 未上报过的包按普通应用（0）处理 */
    public synchronized int getAppType(String packageName) {
        Integer type = appTypes.get(packageName);
        return type == null ? 0 : type;
    }
}
