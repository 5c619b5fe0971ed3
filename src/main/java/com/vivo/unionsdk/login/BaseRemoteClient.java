/*
 * Abstract connection to the service app: subclasses implement connect, start simply calls it, and
 * results reach the listener kept in a mutable field. stop clears that field, so a subclass must
 * check the listener for null before reporting, as LegacyLoginClient does.
 */
package com.vivo.unionsdk.login;

import android.content.Context;

/**
 * 与服务应用的连接：start 发起连接，结果经 RemoteClientListener 回报（0 为成功）
 */
public abstract class BaseRemoteClient {

    /** 连接结果监听 */
    public interface RemoteClientListener {

        void onWorkerFinished(int state);

        /** 连接方以 onResult 回报，与 onWorkerFinished 同义 */
        default void onResult(int state) {
            onWorkerFinished(state);
        }
    }

    protected final Context context;
    protected final String targetPackageName;
    protected final int clientVersion;
    /**
     * Not set by the constructor; stays 0 unless a subclass assigns it.
     */
    protected int callerVersion;
    protected RemoteClientListener listener;

    protected BaseRemoteClient(Context context, String targetPackageName, int clientVersion, RemoteClientListener listener) {
        this.context = context;
        this.targetPackageName = targetPackageName;
        this.clientVersion = clientVersion;
        this.listener = listener;
    }

    public abstract void connect();

    public void start() {
        connect();
    }

    /** 停止后不再回报结果 */
    public void stop() {
        listener = null;
    }

}
