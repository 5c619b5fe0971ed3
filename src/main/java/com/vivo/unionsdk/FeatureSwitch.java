/*
 * Tracks three flags that must be set in order: bind has an effect only after start, and connect
 * only while bound. disconnect clears just the connection, so a later connect restores it. release
 * also clears bound, so connect then does nothing until bind runs again.
 */
package com.vivo.unionsdk;

import android.content.Context;

/**
 * 与服务应用的悬浮功能连接开关：游戏在前台时断开，退到后台时接上
 * （appType 0 普通包、1 联运包才使用）
 */
public class FeatureSwitch {

    private boolean started;
    private boolean bound;
    private boolean connected;

    public FeatureSwitch(Context context, int appType) {
    }

    /** 服务连上后开始工作 */
    public void start() {
        started = true;
        bind();
    }

    public void bind() {
        if (started) {
            bound = true;
            connected = true;
        }
    }

    public void connect() {
        if (bound) {
            connected = true;
        }
    }

    public void disconnect() {
        connected = false;
    }

    public void release() {
        connected = false;
        bound = false;
    }

    public boolean isConnected() {
        return connected;
    }
}
