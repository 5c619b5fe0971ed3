package com.vivo.sdkplugin;

public class PluginSession {
}
