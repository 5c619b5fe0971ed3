/*
 * Show request with x, y, a fullscreen flag and a notice, each as text; for example x=10 and
 * fullscreen=true are sent as "10" and "true".
 */
package com.vivo.unionsdk.cmd;

/**
 * 命令：显示悬浮球
 */
public class ShowAssitViewCommand extends BaseCommand {

    public static final int KEY = 20020;

    public ShowAssitViewCommand() {
        super(KEY);
    }

    public void setCommandParams(int x, int y, boolean fullscreen, String notice) {
        addParam("x", String.valueOf(x));
        addParam("y", String.valueOf(y));
        addParam("fullscreen", String.valueOf(fullscreen));
        addParam("notice", String.valueOf(notice));
    }
}
