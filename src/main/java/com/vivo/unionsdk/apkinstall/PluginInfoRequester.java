/*
 * Collects device, OS, network and SDK details, plus the installed plugin's version code, into
 * request parameters. It then asks DataLoader to fetch a plugin configuration from a decoded
 * endpoint. The anonymous DataParser turns the JSON reply into a PluginConfig, and the anonymous
 * DataLoadListener decides whether to pass it to the caller's callback. The callback runs only
 * when three checks pass: the server's latest version is newer than the installed one (or nothing
 * is installed), the named file is not already downloaded, and the reply's update flag is set.
 * Every other outcome, including a load failure, is only logged.
 */
package com.vivo.unionsdk.apkinstall;

import android.content.Context;
import android.os.Build;

import com.vivo.unionsdk.SdkHelper;
import com.vivo.unionsdk.network.DataLoadError;
import com.vivo.unionsdk.network.DataLoadListener;
import com.vivo.unionsdk.network.DataLoader;
import com.vivo.unionsdk.network.DataParser;
import com.vivo.unionsdk.network.DataResult;
import com.vivo.unionsdk.plugin.info.PluginInfo;
import com.vivo.unionsdk.plugin.info.PluginRegistry;
import com.vivo.unionsdk.plugin.info.update.config.PluginConfig;
import com.vivo.unionsdk.stat.DeviceParams;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.JsonParser;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.NetworkUnit;

import java.util.HashMap;

import codec.StringDecoder;
import codec.TextDecoder;

import org.json.JSONObject;

public class PluginInfoRequester {
    /**
     * Receives a PluginConfig only after the listener's version, already-downloaded and
     * update-flag checks have all passed.
     */
    public interface PluginInfoCallback {
        void onPluginInfoReceived(PluginConfig pluginInfo);
    }
    public static void requestPluginInfo(final Context context, final PluginInfoCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        String uuid = DeviceParams.getInstance(context).getUuid();
        params.put(StringDecoder.decode(new byte[]{}, 23), uuid);
        String productName = Device.getProductName();
        params.put(StringDecoder.decode(new byte[]{}, 162), productName);
        String os = StringDecoder.decode(new byte[]{}, 24);
        params.put(StringDecoder.decode(new byte[]{}, 228), os);
        String osVersion = Build.VERSION.RELEASE;
        params.put(TextDecoder.decode(new byte[]{}, 9), osVersion);
        String sdkInt = String.valueOf(Build.VERSION.SDK_INT);
        params.put(StringDecoder.decode(new byte[]{}, 86), sdkInt);
        String networkType = NetworkUnit.getConnectionType(context);
        params.put(TextDecoder.decode(new byte[]{}, 22), networkType);
        String clientVersion = SdkHelper.SDK_VERSION;
        params.put(StringDecoder.decode(new byte[]{}, 186), clientVersion);
        // Declared final so the listener can compare the server's version against the plugin that
        // was installed when the request was built.
        final PluginInfo installedInfo = PluginRegistry.getInstance(context).getPluginInfo();
        // With nothing installed the version sent is "0", so the server sees a device with no
        // plugin; the listener makes the same null check when choosing the update path.
        String currentVersion = String.valueOf(installedInfo != null ? installedInfo.versionCode : 0L);
        params.put(StringDecoder.decode(new byte[]{}, 175), currentVersion);
        
        // 使用DataLoader加载数据
        DataLoadListener listener = new DataLoadListener() {
            @Override
            public void onDataLoadSucceeded(DataResult dataResult) {
                // The cast relies on the success result being the object built by the parser
                // below, which always creates a PluginConfig.
                PluginConfig pluginInfo = (PluginConfig) dataResult;
                
                // For example, installed version 3 with latestVersion 5 enters this branch, while
                // installed 5 with latestVersion 5 goes to the else log, so equal versions never
                // lead to an update.
                if (installedInfo == null || installedInfo.versionCode < pluginInfo.latestVersion) {
                    // Returns early when a file with this name is already recorded as downloaded,
                    // so the same package is not handed out again.
                    if (PluginRegistry.getInstance(context).isDownloaded(pluginInfo.fileName)) {
                        LOG.d(StringDecoder.decode(new byte[]{}, 188),
                                StringDecoder.decode(new byte[]{}, 98) + pluginInfo.fileName);
                        return;
                    }
                    
                    // A newer version is still ignored unless the server's flag asks for an
                    // update.
                    if (pluginInfo.shouldUpdate) {
                        callback.onPluginInfoReceived(pluginInfo);
                    } else {
                        LOG.d(StringDecoder.decode(new byte[]{}, 11),
                                StringDecoder.decode(new byte[]{}, 238));
                    }
                } else {
                    LOG.d(TextDecoder.decode(new byte[]{}, 220),
                            TextDecoder.decode(new byte[]{}, 88));
                }
            }
            
            @Override
            public void onDataLoadFailed(DataLoadError error) {
                // Failures are only logged and the callback is not invoked, so the caller gets no
                // signal when the request fails.
                LOG.e(StringDecoder.decode(new byte[]{}, 240),
                        TextDecoder.decode(new byte[]{}, 29));
            }
        };
        
        // 创建解析器
        DataParser parser = new DataParser() {
            @Override
            public DataResult parseData(JSONObject json) {
                PluginConfig pluginInfo = new PluginConfig();
                
                // A null reply yields an otherwise empty config with the update flag cleared, so
                // whichever branch the listener takes, it does not reach the callback.
                if (json == null) {
                    pluginInfo.shouldUpdate = false;
                    return pluginInfo;
                }
                
                pluginInfo.shouldUpdate = JsonParser.getBoolean(json, StringDecoder.decode(new byte[]{}, 85));
                pluginInfo.fileName = JsonParser.getString(json, StringDecoder.decode(new byte[]{}, 45));
                pluginInfo.latestVersion = JsonParser.getInt(json, TextDecoder.decode(new byte[]{}, 155));
                pluginInfo.signature = JsonParser.getString(json, TextDecoder.decode(new byte[]{}, 35));
                pluginInfo.downloadUrl = JsonParser.getString(json, TextDecoder.decode(new byte[]{}, 56));
                pluginInfo.checksum = JsonParser.getString(json, TextDecoder.decode(new byte[]{}, 121));
                
                return pluginInfo;
            }
        };
        
        // 调用DataLoader
        DataLoader.load(StringDecoder.decode(new byte[]{}, 118), params, listener, parser);
    }

}
