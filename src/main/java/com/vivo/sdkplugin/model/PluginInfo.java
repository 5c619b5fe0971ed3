package com.vivo.sdkplugin.model;

public class PluginInfo {
}
