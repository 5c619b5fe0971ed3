/*
 * Keeps at most one installed-plugin record, stored as a JSON string under a single key, so each
 * register replaces the previous one. getInstance builds one instance per process from the
 * application context, so no activity is held. isDownloaded reads that record back and compares
 * its package name.
 */
package com.vivo.unionsdk.plugin.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 已安装的插件客户端记录，保存在 SharedPreferences 中
 */
public class PluginRegistry {

    private static final String PREFS = "union_plugin_registry";
    private static final String KEY_PLUGIN = "plugin";
    private static PluginRegistry instance;

    private final SharedPreferences prefs;

    private PluginRegistry(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Once the instance exists, the context passed to later calls is ignored.
     */
    public static synchronized PluginRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new PluginRegistry(context);
        }
        return instance;
    }

    public static PluginRegistry getRegistry(Context context) {
        return getInstance(context);
    }

    /** 记下刚安装好的插件 */
    public void register(PluginInfo info) {
        // apply writes to disk asynchronously, but later reads in this process see the new value
        // at once.
        prefs.edit().putString(KEY_PLUGIN, PluginInfo.toJsonString(info)).apply();
    }

    /** @return 已安装的插件，没有时为 null */
    public PluginInfo getPluginInfo() {
        String json = prefs.getString(KEY_PLUGIN, null);
        // A missing or empty string returns null without parsing.
        return TextUtils.isEmpty(json) ? null : PluginInfo.fromJsonString(json);
    }

    /** 名为 name 的插件是否已装好 */
    public boolean isDownloaded(String name) {
        PluginInfo info = getPluginInfo();
        // A null or empty name always gives false, and the comparison is exact and case-sensitive.
        return info != null && !TextUtils.isEmpty(name) && name.equals(info.packageName);
    }
}
