/*
 * hook only logs the package name and the config string, then hands onHooked to
 * ThreadUtils.runOnUiThread.
 */
package com.vivo.unionsdk.dynamic.client.hook;

import android.content.Context;

import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.ThreadUtils;

/**
 * 按配置安装客户端钩子，装好后在主线程执行 onHooked
 */
public class HookManager {

    public static void hook(Context context, String config, Runnable onHooked) {
        LOG.d("HookManager", "hook " + context.getPackageName() + " config=" + config);
        ThreadUtils.runOnUiThread(onHooked);
    }
}
