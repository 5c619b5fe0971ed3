package com.vivo.unionsdk.plugin.info;

public class PluginRegistry {
}
