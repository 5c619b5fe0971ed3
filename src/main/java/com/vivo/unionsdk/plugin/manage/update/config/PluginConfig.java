package com.vivo.unionsdk.plugin.manage.update.config;

public class PluginConfig {
}
