/*
 * A process-wide singleton that records which PluginInfo objects belong to the host application.
 * init stores the application Context once, and registerPlugin needs it: it compares the given
 * package name with context.getPackageName() and ignores any other package. Registered plugins are
 * kept in pluginsById, keyed by each PluginInfo's packageName, while packageToId maps the
 * registering package to the primary plugin's id, which gives getPluginByPackage a two-step
 * lookup. currentPackage is a separate value that is only stored and returned.
 */
package com.vivo.sdkplugin.info;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;

import decoder.PrimaryStringDecoder;

public class PluginRegistry {
    private static PluginRegistry instance = null;

    private Context context;
    /**
     * Written inside synchronized(pluginsById) in registerPlugin; a later registration with the
     * same id replaces the earlier entry.
     */
    private HashMap<String, PluginInfo> pluginsById = new HashMap<String, PluginInfo>();
    /**
     * Maps a registering package name to the packageName of the primary plugin it registered.
     */
    private HashMap<String, String> packageToId = new HashMap<String, String>();
    private String currentPackage;

    private PluginRegistry() {
    }

    /**
     * The synchronized method makes concurrent first calls share one lazily created instance.
     */
    public static synchronized PluginRegistry getInstance() {
        if (instance == null) {
            instance = new PluginRegistry();
        }

        return instance;
    }

    /**
     * 根据提供的插件ID获取对应的插件信息。
     * 
     * @param pluginId 插件的唯一标识符
     * @return 与提供的插件ID关联的插件信息，如果找不到则可能返回null
     */
    public PluginInfo getPluginById(String pluginId) {
        return pluginsById.get(pluginId);
    }

    /**
     * 获取当前包名。
     * 
     * @return 当前包名
     */
    public String getCurrentPackage() {
        return currentPackage;
    }

    /**
     * 初始化上下文。
     * 
     * @param context 应用上下文，用于获取应用信息和资源
     */
    public void init(Context context) {
        // Only the first call takes effect, and later calls with another Context are ignored; the
        // application context is kept rather than the one passed in.
        if (this.context != null) {
            return;
        }

        this.context = context.getApplicationContext();
    }

    /**
     * 注册插件到应用程序中。
     * 
     * @param packageName 插件的包名
     * @param plugin 插件信息对象
     * @param secondaryPlugin 次级插件信息对象，可为null
     */
    public void registerPlugin(String packageName, PluginInfo plugin, PluginInfo secondaryPlugin) {
        // init must have run first, because context is read here and in the check below.
        String msg = PrimaryStringDecoder.decode(new byte[]{}, 218) + packageName
                + PrimaryStringDecoder.decode(new byte[]{}, 145) + context.getPackageName();
        LOG.i(PrimaryStringDecoder.decode(new byte[]{}, 123), msg);
        // Registration is accepted only for the host application's own package; any other name
        // returns after logging.
        if (context.getPackageName().equals(packageName) == false) {
            return;
        }

        synchronized (pluginsById) {
            pluginsById.put(plugin.getPackageName(), plugin);
            if (secondaryPlugin != null) {
                pluginsById.put(secondaryPlugin.getPackageName(), secondaryPlugin);
            }
        }

        // Only the primary plugin is reachable through getPluginByPackage; the secondary one is
        // found only by its id through getPluginById.
        packageToId.put(packageName, plugin.getPackageName());
    }

    /**
     * 取消注册指定的包名。
     * 
     * @param packageName 要移除注册的包名。
     * @param flags 未使用。
     */
    public void unregisterPackage(String packageName, int flags) {
        // Removes only the package-to-id link; the PluginInfo entries stay in pluginsById, so
        // getPluginById still returns them.
        packageToId.remove(packageName);
    }

    /**
     * 根据给定的包名获取对应的PluginInfo对象。
     * 
     * @param packageName 需要查询的包名
     * @return 对应包名的PluginInfo对象，如果不存在则返回null
     */
    public PluginInfo getPluginByPackage(String packageName) {
        String id;

        // A null or empty name, or an empty link map, returns null without any lookup.
        if (!TextUtils.isEmpty(packageName) && packageToId.size() > 0) {
            id = packageToId.get(packageName);
            if (TextUtils.isEmpty(id)) {
                return null;
            } else {
                return pluginsById.get(id);
            }
        }

        return null;
    }

    /**
     * 设置当前包名。
     * 
     * @param packageName 要设置的包名
     */
    public void setCurrentPackage(String packageName) {
        currentPackage = packageName;
    }
}
