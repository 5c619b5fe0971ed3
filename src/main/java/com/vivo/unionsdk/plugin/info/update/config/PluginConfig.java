/*
 * Extends DataResult with public, mutable fields: an update flag, an integer latest version, and
 * strings for file name, signature, checksum and download URL.
 */
package com.vivo.unionsdk.plugin.info.update.config;

import com.vivo.unionsdk.network.DataResult;

/**
 * 服务端下发的插件更新配置，PluginInfoRequester 解析，ApkInstaller 据此下载安装
 */
public class PluginConfig extends DataResult {
    public boolean shouldUpdate;
    public String fileName;
    public int latestVersion;
    public String signature;
    public String checksum;
    public String downloadUrl;
}
