/*
 * connect binds nothing: it at once reports STATE_UNSUPPORTED (2) through onResult, which by
 * default forwards to onWorkerFinished, unless stop has already cleared the listener.
 */
package com.vivo.unionsdk.login;

import android.content.Context;

/**
 * 服务应用版本过低、不支持 AIDL 连接时使用：直接回报连接失败，由调用方走插件安装流程
 */
public class LegacyLoginClient extends BaseRemoteClient {

    /** 连接失败：服务应用不支持 */
    public static final int STATE_UNSUPPORTED = 2;

    public LegacyLoginClient(Context context, String targetPackageName, int clientVersion, RemoteClientListener listener) {
        super(context, targetPackageName, clientVersion, listener);
    }

    @Override
    public void connect() {
        if (listener != null) {
            listener.onResult(STATE_UNSUPPORTED);
        }
    }
}
