/*
 * Holds the descriptive fields of an SDK plugin entry and moves them to and from a flat String
 * map. fillMap writes each non-empty field under a key returned by PrimaryStringDecoder or
 * SecondaryStringDecoder. The static fillFromMap looks up keys the same way and calls a setter
 * only for non-empty values, so missing or empty entries never overwrite what the target already
 * holds. Tags travel as one joined string through joinTags and splitTags. getDisplayName and
 * getDownloadUrl first look in the shared PluginRegistry singleton, using pluginPackage as the id,
 * and fall back to this object's own fields.
 */
package com.vivo.sdkplugin.info;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;

import decoder.PrimaryStringDecoder;
import decoder.SecondaryStringDecoder;

/**
 * Fields are protected, so PluginInfo and other code in this package read them directly instead of
 * through the getters.
 */
public class BaseInfo {
    protected String packageName;     // 包名
    protected String pluginName;      // 插件名称
    protected String channel;         // 渠道号
    protected String description;     // 描述
    protected String iconUrl;         // 图标url
    protected String title;           // 标题
    protected String downloadUrl;     // 下载url
    /**
     * setTags stores the given list reference as is; fillMap skips null or empty items when
     * joining, and fillFromMap replaces the list only with a non-empty split result.
     */
    protected ArrayList<String> tags; // 标签
    protected String sdkVersion;      // SDK版本号
    protected String versionName;     // 插件版本名称
    /**
     * When non-empty, this is the id passed to PluginRegistry.getPluginById by getDisplayName and
     * getDownloadUrl; the registry keys that map by each registered plugin's packageName.
     */
    protected String pluginPackage;   // 插件包名
    protected String appKey;          // 应用标识
    protected String extra;           // 扩展字段

    /**
     * 获取插件名称。
     * 
     * @return 插件名称
     */
    public String getPluginName() {
        return pluginName;
    }

    /**
     * 设置插件名称。
     * 
     * @param pluginName 插件名称
     */
    public void setPluginName(String pluginName) {
        this.pluginName = pluginName;
    }

    /**
     * 获取包名。
     * 
     * @return 包名
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * 设置应用标识符。
     * 
     * @param appKey 应用标识符
     */
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * 获取插件的扩展字段。
     * 
     * @return 插件的扩展字段
     */
    public String getExtra() {
        return extra;
    }

    /**
     * 设置SDK版本号。
     * 
     * @param sdkVersion SDK版本号
     */
    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * 设置额外信息。
     * 
     * @param extra 额外信息
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * 设置包名。
     * 
     * @param packageName 包名
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * 设置标题。
     * 
     * @param title 标题，为空时忽略。
     */
    public void setTitle(String title) {
        // A null or empty title is ignored and the previous title is kept, so this setter cannot
        // clear the field.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        this.title = title;
    }

    /**
     * 将对象的各个非空字段信息填充到指定的Map中。
     * 
     * @param map 填充信息的Map对象
     */
    public void fillMap(Map<String, String> map) {
        // Each field is added only when TextUtils.isEmpty is false, so null and empty values leave
        // their key out of the map, and an existing entry under the same key is replaced by put.
        if (!TextUtils.isEmpty(packageName)) {
            String packageName = this.packageName;
            map.put(PrimaryStringDecoder.decode(new byte[]{}, 134), packageName);
        }

        if (!TextUtils.isEmpty(pluginPackage)) {
            String pluginPackage = this.pluginPackage;
            map.put(PrimaryStringDecoder.decode(new byte[]{}, 98), pluginPackage);
        }

        if (!TextUtils.isEmpty(versionName)) {
            String versionName = this.versionName;
            map.put(PrimaryStringDecoder.decode(new byte[]{}, 121), versionName);
        }

        if (!TextUtils.isEmpty(channel)) {
            String channel = this.channel;
            map.put(PrimaryStringDecoder.decode(new byte[]{}, 132), channel);
        }

        if (!TextUtils.isEmpty(pluginName)) {
            String pluginName = this.pluginName;
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 247), pluginName);
        }

        if (!TextUtils.isEmpty(title)) {
            String title = this.title;
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 127), title);
        }

        if (!TextUtils.isEmpty(downloadUrl)) {
            String downloadUrl = this.downloadUrl;
            map.put(PrimaryStringDecoder.decode(new byte[]{}, 226), downloadUrl);
        }

        if (!TextUtils.isEmpty(description)) {
            String description = this.description;
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 234), description);
        }

        if (!TextUtils.isEmpty(sdkVersion)) {
            String sdkVersion = this.sdkVersion;
            map.put(PrimaryStringDecoder.decode(new byte[]{}, 218), sdkVersion);
        }

        if (!TextUtils.isEmpty(iconUrl)) {
            String iconUrl = this.iconUrl;
            map.put(PrimaryStringDecoder.decode(new byte[]{}, 4), iconUrl);
        }

        if (!TextUtils.isEmpty(appKey)) {
            String appKey = this.appKey;
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 218), appKey);
        }

        // A null or empty tag list gives null, and a list whose items are all empty gives an empty
        // string; the check below skips both, so the tag key is written only when at least one tag
        // is non-empty.
        String tagsString = joinTags(tags);
        if (!TextUtils.isEmpty(tagsString)) {
            map.put(SecondaryStringDecoder.decode(new byte[]{}, 79), tagsString);
        }

        if (!TextUtils.isEmpty(extra)) {
            String extra = this.extra;
            map.put(PrimaryStringDecoder.decode(new byte[]{}, 228), extra);
        }
    }

    /**
     * 获取显示名称。首先检查是否有可用的插件包，如果有，则从插件注册中心获取对应插件的名称。
     * 如果插件包不存在或插件名称为空，则使用自身的插件名称作为显示名称。
     * 
     * @return 显示名称
     */
    public String getDisplayName() {
        PluginInfo plugin;
        String name;
        // The registry is asked on every call, so the result follows later registrations and
        // unregistrations rather than a cached value.
        if (TextUtils.isEmpty(pluginPackage) == false) {
            plugin = PluginRegistry.getInstance().getPluginById(pluginPackage);
            if (plugin != null) {
                name = plugin.getPluginName();
                // The registry name wins only when the plugin exists and its name is non-empty;
                // otherwise this object's pluginName is returned, which may itself be null.
                if (TextUtils.isEmpty(name) == false) {
                    return name;
                }
            }
        }

        return pluginName;
    }

    /**
     * 设置渠道号。
     * 
     * @param channel 渠道号
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * 设置图标URL。
     * 
     * @param iconUrl 图标URL
     */
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * 获取下载URL。
     * 根据是否存在插件包名，从插件注册中心获取插件信息，
     * 并返回插件的下载URL。如果未找到插件或插件包名为空，则返回预设的下载URL。
     * 
     * @return 下载URL，可能为null。
     */
    public String getDownloadUrl() {
        PluginInfo plugin;
        // Unlike getDisplayName, a registered plugin's URL is returned even when it is null or
        // empty; the local field is used only when pluginPackage is empty or nothing is registered
        // under it.
        if (TextUtils.isEmpty(pluginPackage) == false) {
            plugin = PluginRegistry.getInstance().getPluginById(pluginPackage);
            if (plugin != null) {
                return plugin.getDownloadUrl();
            }
        }

        // Null when neither the registry nor setDownloadUrl supplied a value.
        return this.downloadUrl;
    }

    /**
     * 获取插件包名。
     * 
     * @return 插件包名
     */
    public String getPluginPackage() {
        return pluginPackage;
    }

    /**
     * 设置标签列表。
     * 
     * @param tags 标签列表
     */
    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    /**
     * 从一个包含应用信息的映射表中填充BaseInfo对象的属性。
     * 
     * @param data 包含应用信息的映射表，各个属性的键值对
     * @param baseInfo 需要填充信息的BaseInfo对象
     */
    public static void fillFromMap(Map<String, String> data, BaseInfo baseInfo) {
        // A null or empty map leaves baseInfo untouched; with a non-empty map, a null baseInfo
        // throws NullPointerException at the first non-empty value reached.
        if (data == null || data.size() <= 0) {
            return;
        }

        // The same local is reused for every lookup, and only non-empty values reach a setter, so
        // keys absent from the map keep the target's current values.
        String path = data.get(SecondaryStringDecoder.decode(new byte[]{}, 129));
        if (!TextUtils.isEmpty(path)) {
            baseInfo.setPackageName(path);
        }

        path = data.get(SecondaryStringDecoder.decode(new byte[]{}, 53));
        if (!TextUtils.isEmpty(path)) {
            baseInfo.setPluginPackage(path);
        }

        path = data.get(SecondaryStringDecoder.decode(new byte[]{}, 251));
        if (!TextUtils.isEmpty(path)) {
            baseInfo.setVersionName(path);
        }

        path = data.get(PrimaryStringDecoder.decode(new byte[]{}, 26));
        if (!TextUtils.isEmpty(path)) {
            baseInfo.setChannel(path);
        }

        path = data.get(PrimaryStringDecoder.decode(new byte[]{}, 3));
        if (!TextUtils.isEmpty(path)) {
            baseInfo.setPluginName(path);
        }

        path = data.get(PrimaryStringDecoder.decode(new byte[]{}, 187));
        if (!TextUtils.isEmpty(path)) {
            baseInfo.setTitle(path);
        }

        path = data.get(PrimaryStringDecoder.decode(new byte[]{}, 161));
        if (!TextUtils.isEmpty(path)) {
            baseInfo.setDownloadUrl(path);
        }

        path = data.get(PrimaryStringDecoder.decode(new byte[]{}, 2));
        if (!TextUtils.isEmpty(path)) {
            baseInfo.setDescription(path);
        }

        path = data.get(PrimaryStringDecoder.decode(new byte[]{}, 137));
        if (!TextUtils.isEmpty(path)) {
            baseInfo.setSdkVersion(path);
        }

        path = data.get(SecondaryStringDecoder.decode(new byte[]{}, 189));
        if (!TextUtils.isEmpty(path)) {
            baseInfo.setIconUrl(path);
        }

        path = data.get(PrimaryStringDecoder.decode(new byte[]{}, 182));
        if (!TextUtils.isEmpty(path)) {
            baseInfo.setAppKey(path);
        }

        // The list is set only when splitting leaves at least one non-empty tag, so a value made
        // only of separators keeps the current tags.
        path = data.get(PrimaryStringDecoder.decode(new byte[]{}, 152));
        if (!TextUtils.isEmpty(path)) {
            ArrayList<String> tagList = splitTags(path);
            if (tagList != null && tagList.size() > 0) {
                baseInfo.setTags(tagList);
            }
        }

        path = data.get(SecondaryStringDecoder.decode(new byte[]{}, 252));
        if (!TextUtils.isEmpty(path)) {
            baseInfo.setExtra(path);
        }
    }

    /**
     * 将给定的字符串标签列表转换为一个单独的字符串，每个标签后追加特定分隔符。
     * 如果标签列表为空或大小不大于0，则返回null。
     * 
     * @param tags 需要连接的标签列表
     * @return 标签列表转换后的字符串表示，如果输入为空则返回null
     */
    private static String joinTags(ArrayList<String> tags) {
        // Each non-empty item is followed by the separator, so the result ends with one; for
        // example, tags [a, "", b] give a, sep, b, sep, because empty items add neither text nor a
        // separator.
        if (tags != null && tags.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String item : tags) {
                if (!TextUtils.isEmpty(item)) {
                    sb.append(item);
                    String suffix = PrimaryStringDecoder.decode(new byte[]{}, 38);
                    sb.append(suffix);
                }
            }

            // This can be an empty string when every item is null or empty.
            return sb.toString();
        } else {
            return null;
        }
    }

    /**
     * 对输入字符串按分隔符拆分，去除空字符串并返回一个包含非空字符串元素的列表。
     * 
     * @param input 需要处理的字符串，可能包含多个由指定分隔符分隔的子字符串。
     * @return 一个包含非空字符串元素的列表，如果输入为空则返回null。
     */
    private static ArrayList<String> splitTags(String input) {
        // Null is returned only for null or empty input; otherwise the list is never null, though
        // it may be empty.
        if (TextUtils.isEmpty(input)) {
            return null;
        } else {
            ArrayList<String> result = new ArrayList<String>();
            String separator = SecondaryStringDecoder.decode(new byte[]{}, 219);
            // String.split treats the separator as a regular expression and drops trailing empty
            // strings; leading and inner empty parts are removed by the loop below, so a, sep,
            // sep, b yields [a, b].
            String[] parts = input.split(separator);
            if (parts != null && parts.length > 0) {
                int length = parts.length;
                for (int i = 0; i < length; i++) {
                    String part = parts[i];
                    if (!TextUtils.isEmpty(part)) {
                        result.add(part);
                    }
                }
            }

            return result;
        }
    }

    /**
     * 设置描述信息。
     * 
     * @param description 描述信息
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 设置版本名称。
     * 
     * @param versionName 版本名称。
     */
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Returns the raw field; PluginInfo.getEffectPluginVersion prefers a registered plugin's
     * version over this.
     */
    public String getVersionName() {
        return versionName;
    }

    /**
     * 设置插件包名。
     * 
     * @param pluginPackageName 插件包名
     */
    public void setPluginPackage(String pluginPackageName) {
        pluginPackage = pluginPackageName;
    }

    /**
     * 设置下载URL。
     * 
     * @param downloadUrl 下载URL
     */
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
