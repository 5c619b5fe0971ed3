package com.vivo.unionsdk.plugin.info.update.config;

public class PluginConfig {
}
