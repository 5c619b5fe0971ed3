/*
 * Holds SDK launch settings in a singleton and drives startup. reportLaunch marks the SDK enabled,
 * asks PluginLauncher to launch for the current channel type, reports a statistics event whose
 * fields depend on that result, and then runs initialize. initialize requests a device-dependent
 * login-state refresh through RefreshManager and decides from cached values and the device whether
 * to check for a plugin update. configure and setSourceId adjust the channel type and source id
 * that later launch reports use.
 */
package com.vivo.unionsdk.account;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.unionsdk.LoginStateStore;
import com.vivo.unionsdk.plugin.update.PluginAutoUpdater;
import com.vivo.unionsdk.refresh.RefreshManager;
import com.vivo.unionsdk.stat.StatReporter;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;

import stringdecoder.StringDecoderA;
import stringdecoder.StringDecoderB;

/**
 * SDK 启动管理器
 * 负责 SDK 初始化配置和启动管理
 */
public class SdkInitializer {

    /**
     * Starts enabled; configure may clear it and reportLaunch always sets it again.
     */
    private boolean enabled = true;
    /**
     * sourceId and channelType go into the failure report of reportLaunch, and channelType is also
     * passed to each launch check.
     */
    private int sourceId = 1;
    private int channelType = 1;
    // 隐私同意前连上服务应用时记下的连接状态
    private int pendingState;

    public static SdkInitializer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 刷新设备状态
     */
    private void refreshDeviceState(final Context context) {
        // The key depends on whether the device is a vivo phone, and the same key is used both to
        // read the refreshed value and to store the resulting state.
        final String refreshKey = Helpers.isVivoMobile() ?
            stringdecoder.StringDecoderA.decode(new byte[]{}, 72) : StringDecoderB.decode(new byte[]{}, 220);
        RefreshManager.getInstance().requestRefresh(context.getPackageName(), new RefreshManager.RefreshCallback() {
            @Override
            public void onRefreshed() {
                // Runs only once the refresh calls back; a missing value reads as empty and gives
                // state false.
                String infoValue = RefreshManager.getInstance().getCachedValue(refreshKey, "");
                // State is true when the value contains a fixed marker or the device's product
                // name.
                boolean state = !TextUtils.isEmpty(infoValue) && (infoValue.contains(StringDecoderB.decode(new byte[]{}, 165)) || infoValue.contains(Device.getProductName()));
                LoginStateStore.getInstance(context).updateState(refreshKey, state);
            }
        });
    }

    /**
     * SDK 是否启用
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * 配置渠道参数
     */
    public void configure(boolean enabled, int channelType) {
        this.enabled = enabled;
        // Passing -1 keeps the current channel type while still updating enabled.
        if (channelType != -1) {
            this.channelType = channelType;
        }
    }

    /**
     * SDK 核心初始化
     */
    public void initialize(Context context) {
        // A null context is logged and ignored before any refresh is requested.
        if (context == null) {
            LOG.e(StringDecoderB.decode(new byte[]{}, 113), StringDecoderB.decode(new byte[]{}, 222));
            return;
        }

        // The update decision below reads cached values directly and does not wait for this
        // refresh's callback.
        refreshDeviceState(context);

        final boolean thirdApp = TextUtils.equals(
            RefreshManager.getInstance().getCachedValue(StringDecoderB.decode(new byte[]{}, 207), stringdecoder.StringDecoderA.decode(new byte[]{}, 77)),
            StringDecoderB.decode(new byte[]{}, 43));
        // The minimum API level comes from the cache and defaults to Android M (23); a cached
        // value of 26, for example, makes a device on API 25 skip the update check.
        int maxVersion = Helpers.stringToInt(RefreshManager.getInstance().getCachedValue(stringdecoder.StringDecoderA.decode(new byte[]{}, 32), String.valueOf(Build.VERSION_CODES.M)), Build.VERSION_CODES.M);

        // 自动更新
        if (Helpers.isThirdApp() && thirdApp && Build.VERSION.SDK_INT >= maxVersion && !Helpers.isVivoMobile()) {
            PluginAutoUpdater.checkUpdate(context);
        }

        LOG.d(StringDecoderB.decode(new byte[]{}, 221), StringDecoderB.decode(new byte[]{}, 147) + Helpers.isVivoMobile());
    }

    /**
     * 启动插件
     */
    public void reportLaunch(Context context) {
        // Setting enabled here also makes later setSourceId calls no-ops, since that setter writes
        // only while disabled.
        this.enabled = true;
        Context appContext = context.getApplicationContext();
        boolean launchResult = PluginLauncher.getInstance().checkAndLaunch(context, channelType);

        if (launchResult) {
            HashMap<String, String> params = new HashMap<>();
            // The current time in milliseconds serves as the event id of the success report, which
            // is sent with type 1 from the application context.
            String eventId = String.valueOf(System.currentTimeMillis());
            params.put(StringDecoderB.decode(new byte[]{}, 175), eventId);
            params.put(stringdecoder.StringDecoderA.decode(new byte[]{}, 233), stringdecoder.StringDecoderA.decode(new byte[]{}, 255));
            params.put(StringDecoderB.decode(new byte[]{}, 65), StringDecoderB.decode(new byte[]{}, 67));
            StatReporter.report(params, appContext, 1, appContext.getPackageName(), null);
        } else {
            // A failed launch is reported with the current sourceId and channelType instead.
            HashMap<String, String> params = new HashMap<>();
            params.put(StringDecoderB.decode(new byte[]{}, 92), StringDecoderB.decode(new byte[]{}, 6));
            String sourceStr = String.valueOf(sourceId);
            params.put(StringDecoderB.decode(new byte[]{}, 232), sourceStr);
            StatReporter.report(params, context, channelType, context.getPackageName(), null);
        }

        // A separate launch check runs here; when it returns false, the pay state is refreshed.
        if (!PluginLauncher.getInstance().checkAndLaunch(context, channelType)) {
            UnionSdkCore.getInstance().refreshPayState();
        }

        LOG.d(StringDecoderB.decode(new byte[]{}, 20), StringDecoderB.decode(new byte[]{}, 190));
        // initialize runs last, after the launch report has been sent.
        initialize(context);
    }

    public void setPendingState(int state) {
        this.pendingState = state;
    }

    public void setSourceId(int sourceId) {
        // sourceId changes only while the SDK is disabled; otherwise the call is ignored.
        if (this.enabled) return;
        this.sourceId = sourceId;
    }

    public static class InstanceHolder {
        public static final SdkInitializer INSTANCE = new SdkInitializer();
    }
}
