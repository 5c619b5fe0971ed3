/*
 * Singleton that initializes the SDK client and decides whether the plugin should launch. init
 * must run before start, since start hands the stored application context, plugin key and config
 * to SdkClientManager and reports a stat event with that context. checkAndLaunch reads a
 * LoginStateStore flag, forces false for package type 2, and passes the result through
 * resolveFlag, which depends on whether start has run.
 */
package com.vivo.unionsdk.account;

import android.content.Context;

import com.vivo.unionsdk.LoginStateStore;
import com.vivo.unionsdk.client2.SdkClientManager;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.stat.StatReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;

import strings.StringDecoderA;
import strings.StringDecoderB;

/**
 * 插件启动器
 */
public class PluginLauncher {
    public static class ConfigHolder {
        public static PluginLauncher instance = new PluginLauncher();
    }

    public static PluginLauncher getInstance() {
        return ConfigHolder.instance;
    }

    private PluginLauncher() {
    }

    private Context context;
    private String pluginKey;
    private VivoConfigInfo configInfo;
    private boolean started = false;

    public void init(Context context, String pluginKey, VivoConfigInfo configInfo) {
        this.context = context.getApplicationContext();
        this.pluginKey = pluginKey;
        this.configInfo = configInfo;
    }

    public void start() {
        this.started = true;
        LOG.d(StringDecoderB.decode(new byte[]{}, 159), StringDecoderB.decode(new byte[]{}, 133));
        SdkClientManager.getInstance().initClient(context, pluginKey, configInfo);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(StringDecoderB.decode(new byte[]{}, 38), StringDecoderB.decode(new byte[]{}, 146));
        StatReporter.report(map, context, 1, context.getPackageName(), null);
    }

    // 避免在非vivo机型的情况下，插件全程未启动。
    public boolean resolveFlag(boolean flag) {
        // On vivo devices, and for a true flag elsewhere, the flag passes through. Only a false
        // flag on other devices becomes started, so it turns true once start has run.
        if(!Helpers.isVivoMobile() && flag == false) {
            return started;
        }
        return flag;
    }

    public boolean checkAndLaunch(Context context, int pkgType) {
        boolean bool;
        // vivo devices use one stored flag as is, while other devices use a different key
        // inverted. Example: pkgType 2 on a non-vivo device yields false, which resolveFlag turns
        // into started.
        if (Helpers.isVivoMobile()) {
            bool = LoginStateStore.getInstance(context).isEnabled(StringDecoderA.decode(new byte[]{}, 97));
        } else {
            bool = !LoginStateStore.getInstance(context).isEnabled(StringDecoderB.decode(new byte[]{}, 236));
        }
        LOG.d(StringDecoderA.decode(new byte[]{}, 213), StringDecoderA.decode(new byte[]{}, 225) + Helpers.isVivoMobile() + StringDecoderB.decode(new byte[]{}, 104) + bool);
        boolean finalFlag;
        if (pkgType == 2) {
            finalFlag = false;
        } else {
            finalFlag = bool;
        }
        return PluginLauncher.getInstance().resolveFlag(finalFlag);
    }
}
