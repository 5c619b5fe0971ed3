/*
 * Runs the plugin update check by requesting plugin info from the server. When the requester's
 * callback delivers a config and NetworkUnit.isWifiConnected reports true, the config goes through
 * download and install to ApkInstaller.downloadAndInstall. Otherwise the offered update is dropped
 * after a log line, and only another checkUpdate call will try again.
 */
package com.vivo.unionsdk.plugin.update;

import android.content.Context;

import com.vivo.unionsdk.apkinstall.ApkInstaller;
import com.vivo.unionsdk.apkinstall.PluginInfoRequester;
import com.vivo.unionsdk.plugin.info.update.config.PluginConfig;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.NetworkUnit;

import codec.StringDecoder;
import codec.TextDecoder;

/**
 * 插件自动更新器，检查和更新插件
 */
public class PluginAutoUpdater {
    
    /**
     * 下载并安装插件
     */
    public static void download(Context context, PluginConfig config) {
        // 直接调用安装方法
        install(context, config);
    }
    
    /**
     * 检查并更新插件
     */
    public static void checkUpdate(final Context context) {
        // 获取插件信息
        PluginInfoRequester.requestPluginInfo(context, new PluginInfoRequester.PluginInfoCallback() {
            @Override
            public void onPluginInfoReceived(PluginConfig config) {
                // A null config is logged and ignored.
                if (config == null) {
                    LOG.d(TextDecoder.decode(new byte[]{}, 220),
                            StringDecoder.decode(new byte[]{}, 240));
                    return;
                }
                
                LOG.d(StringDecoder.decode(new byte[]{}, 70),
                        StringDecoder.decode(new byte[]{}, 36) + config.fileName);
                
                // 检查网络是否可用（仅WiFi）
                if (NetworkUnit.isWifiConnected(context)) {
                        LOG.d(StringDecoder.decode(new byte[]{}, 42),
                                TextDecoder.decode(new byte[]{}, 58));
                        download(context, config);
                }
            }
        });
    }
    
    /**
     * 安装插件
     */
    private static void install(Context context, PluginConfig config) {
            // Downloading and installing both happen inside ApkInstaller; this class only decides
            // when to call it.
            ApkInstaller.downloadAndInstall(context, config);
    }
        

}
