/*
 * Vibration request carrying one integer effect id, as decimal text under "effectId".
 */
package com.vivo.unionsdk.cmd;

/**
 * 命令：游戏振动
 */
public class GameVibrateCommand extends BaseCommand {

    public static final int KEY = 20007;

    public GameVibrateCommand() {
        super(KEY);
    }

    public void setEffectID(int effectId) {
        addParam("effectId", String.valueOf(effectId));
    }
}
