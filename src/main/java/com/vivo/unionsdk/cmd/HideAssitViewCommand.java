/*
 * Hide request with a delay sent as decimal long text and a notice; a null notice is sent as the
 * text "null".
 */
package com.vivo.unionsdk.cmd;

/**
 * 命令：隐藏悬浮球
 */
public class HideAssitViewCommand extends BaseCommand {

    public static final int KEY = 20009;

    public HideAssitViewCommand() {
        super(KEY);
    }

    public void setCommandParams(long delay, String notice) {
        addParam("delay", String.valueOf(delay));
        addParam("notice", String.valueOf(notice));
    }
}
