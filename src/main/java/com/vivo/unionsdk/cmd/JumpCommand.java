/*
 * Command 20102 whose parameters are the caller's map plus the integer jump type as text.
 */
package com.vivo.unionsdk.cmd;

import android.app.Activity;

import java.util.Map;

/**
 * 命令：请服务应用打开某个页面（支付、充值、签约、退出等），type 为页面类型
 */
public class JumpCommand extends BaseCommand {

    public static final int KEY = 20102;

    public JumpCommand(Activity activity, int jumpType, Map<String, String> params) {
        super(KEY);
        addParams(params);
        // Added after the caller's map, so any jumpType entry already in params is overwritten by
        // the jumpType argument.
        addParam(JumpUtils.PARAM_TYPE, String.valueOf(jumpType));
    }
}
