/*
 * Extends BaseInfo with an enabled flag and an auth token, and converts the whole record to and
 * from a String map. fromMap reads the two extra keys itself and passes the rest to
 * BaseInfo.fillFromMap. toMap always writes the enabled flag as 1 or 0, adds the token only when
 * non-empty, and then calls fillMap. The effective-package and effective-version accessors prefer
 * the plugin package and its PluginRegistry entry over the local fields.
 */
package com.vivo.sdkplugin.info;

import android.text.TextUtils;

import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.Map;

import decoder.PrimaryStringDecoder;
import decoder.SecondaryStringDecoder;

public class PluginInfo extends BaseInfo {
    // 是否启用，默认false
    protected boolean enabled = false;
    /**
     * toMap writes this only when it is non-empty.
     */
    private String authToken;    // 认证令牌

    public PluginInfo() {
    }

    /**
     * 将Map对象转换为PluginInfo实例。
     * 
     * @param data 包含创建PluginInfo实例所需的数据的Map对象
     * @return 转换后的PluginInfo实例，如果输入数据为空，则返回null
     */
    public static PluginInfo fromMap(Map<String, String> data) {
        // A null or empty map logs an error and returns null instead of an empty instance, so
        // callers must check the result.
        if (data == null || data.size() <= 0) {
            LOG.e(PrimaryStringDecoder.decode(new byte[]{}, 24), 
                  SecondaryStringDecoder.decode(new byte[]{}, 163));
            return null;
        }

        PluginInfo instance = new PluginInfo();
        String path = data.get(SecondaryStringDecoder.decode(new byte[]{}, 50));

        if (!TextUtils.isEmpty(path)) {
            // Only the exact string "1" enables; any other non-empty value sets false, and an
            // absent or empty value keeps the default false.
            instance.setEnabled(String.valueOf(1).equals(path));
        }

        path = data.get(SecondaryStringDecoder.decode(new byte[]{}, 214));
        if (!TextUtils.isEmpty(path)) {
            instance.setAuthToken(path);
        }

        // The base fields are filled after the two extra ones; fillFromMap sets neither enabled
        // nor authToken, so this order does not change the result.
        BaseInfo.fillFromMap(data, instance);
        return instance;
    }

    /**
     * 将对象的信息转换为Map格式。
     * 此方法会收集对象中enabled状态、authToken，以及通过基类填充的其他信息，
     * 并将这些信息以键值对的形式存储在Map中。
     * 
     * @return 包含对象信息的Map，键名和值均为字符串类型。
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<String, String>();
        // The flag becomes "1" or "0"; "1" is the value fromMap treats as enabled.
        String enabledStr = String.valueOf(enabled ? 1 : 0);
        map.put(PrimaryStringDecoder.decode(new byte[]{}, 203), enabledStr);

        if (TextUtils.isEmpty(authToken) == false) {
            String encrypt = SecondaryStringDecoder.decode(new byte[]{}, 26);
            map.put(encrypt, authToken);
        }

        // The base fields are added after the flag and the token; every call builds and returns a
        // new HashMap.
        fillMap(map);
        return map;
    }

    /**
     * 获取有效的插件包名。
     * 
     * @return 插件的有效包名，若没有插件包名则返回默认包名。
     */
    public String getEffectivePackage() {
        // Examples: with pluginPackage set, it is returned; with it empty, packageName is returned
        // even when that is null.
        if (TextUtils.isEmpty(pluginPackage) == false) {
            return pluginPackage;
        }

        return packageName;
    }

    /**
     * 获取有效的插件版本：有插件包且已注册时取该插件的版本名称，否则取自身的。
     *
     * @return 插件版本名称
     */
    public String getEffectPluginVersion() {
        if (TextUtils.isEmpty(pluginPackage) == false) {
            PluginInfo plugin = PluginRegistry.getInstance().getPluginById(pluginPackage);
            // Reads the registered plugin's versionName field directly; an empty version there
            // falls back to this object's versionName.
            if (plugin != null && TextUtils.isEmpty(plugin.versionName) == false) {
                return plugin.versionName;
            }
        }

        return versionName;
    }

    /**
     * 将对象转换为自定义的字符串表示形式。
     * 在调试模式下，输出对象的关键属性值；在非调试模式下，返回父类的字符串表示。
     * 
     * @return 对象的字符串表示形式。
     */
    @Override
    public String toString() {
        // LOG.DEBUG selects the detailed form. The labels between the values come from decoder
        // calls, null fields print as "null" through StringBuilder.append, and authToken is not
        // included.
        if (LOG.DEBUG) {
            StringBuilder builder = new StringBuilder();
            String encrypt = SecondaryStringDecoder.decode(new byte[]{}, 171);
            builder.append(encrypt);
            builder.append(packageName);
            encrypt = SecondaryStringDecoder.decode(new byte[]{}, 244);
            builder.append(encrypt);
            builder.append(pluginPackage);
            encrypt = PrimaryStringDecoder.decode(new byte[]{}, 235);
            builder.append(encrypt);
            builder.append(channel);
            encrypt = SecondaryStringDecoder.decode(new byte[]{}, 242);
            builder.append(encrypt);
            builder.append(enabled);
            encrypt = PrimaryStringDecoder.decode(new byte[]{}, 46);
            builder.append(encrypt);
            builder.append(sdkVersion);
            encrypt = SecondaryStringDecoder.decode(new byte[]{}, 101);
            builder.append(encrypt);
            return builder.toString();
        } else {
            // BaseInfo does not override toString, so this is Object's class-name-and-hash text.
            return super.toString();
        }
    }

    /**
     * 检查当前对象是否包含插件包。
     * 
     * @return 如果插件包名不为空返回true，否则返回false。
     */
    public boolean hasPluginPackage() {
        return TextUtils.isEmpty(pluginPackage) == false;
    }

    /**
     * 设置启用状态。
     * 
     * @param enabled 启用状态
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 设置认证令牌。
     * 
     * @param authToken 认证令牌
     */
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getAuthToken() {
        return authToken;
    }

    /** 与 UnionSdkCore 登录回调的取值一致：openId 存于包名字段 */
    public String getOpenId() {
        // Returns the raw packageName field, not getEffectivePackage.
        return packageName;
    }

    /** 与 UnionSdkCore 登录回调的取值一致：用户名存于下载地址字段 */
    public String getUserName() {
        // Reads the downloadUrl field directly, so unlike getDownloadUrl it never consults
        // PluginRegistry.
        return downloadUrl;
    }
}
