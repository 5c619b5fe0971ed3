/*
 * Builds the ISdkClient asynchronously, preferring a client from an installed plugin and falling
 * back to a default client. startLoad stores the callback, schedules a 5-second timeout on the UI
 * thread and runs loadClient on a worker thread. Whichever finishes first takes the callback
 * through getAndSet(null), so it is invoked at most once. Result codes are 0 for a plugin client,
 * 2 when the plugin attempt failed, 1 when no plugin was tried or found, and 3 on timeout.
 */
package com.vivo.unionsdk.client2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.vivo.unionsdk.plugin.PluginLoader;
import com.vivo.unionsdk.plugin.info.PluginInfo;
import com.vivo.unionsdk.plugin.info.PluginRegistry;
import com.vivo.unionsdk.plugin.update.PluginAutoUpdater;
import com.vivo.unionsdk.dynamic.client.internal.ClientPolicyImpl;
import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.dynamic.stability.StabilityReporter2;
import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.open.shared.IClientPolicy;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.refresh.RefreshManager;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;

import java.util.concurrent.atomic.AtomicReference;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

class ClientLoader {

    /**
     * Degrade client from whichever policy built a client; it is written on the UI thread by the
     * timeout path and on the worker thread by loadClient.
     */
    private ISdkClient client;

    /**
     * Holding the callback atomically lets the timeout and the loader race for it; the loser sees
     * null and drops its client.
     */
    private final AtomicReference<Callback2> callback = new AtomicReference<>();

    public interface Callback2 {

        void onClientReady(ISdkClient client, int result);
    }

    public void startLoad(final Context context, Callback2 cb, final int flag) {
        this.callback.set(cb);
        // Falls back to the default client if loading takes longer than 5 seconds
        final SafetyTask timeoutTask = new SafetyTask() {

            @Override
            public void doTask() {
                Callback2 ready = callback.getAndSet(null);
                if(ready != null) {
                    ready.onClientReady(createDefaultClient(context, flag), 3);
                }
            }
        };
        ThreadUtils.runOnUiThread(5000L, timeoutTask);
        ThreadUtils.runOnWorkerThread(new SafetyTask() {

            @Override
            public void doTask() {
                loadClient(context, flag);
                // Cancelling after loadClient does no harm if the timeout already fired, since the
                // callback slot is then empty.
                ThreadUtils.removeFromUiThread(timeoutTask);
            }
        });
    }

    private void loadClient(Context context, int flag) {
        int result = 1;
        String strategyValue = RefreshManager.getInstance().getCachedValue(StringDecoderA.decode(new byte[]{}, 148), StringDecoderA.decode(new byte[]{}, 24));
        boolean useStrategy = TextUtils.equals(strategyValue, StringDecoderB.decode(new byte[]{-122}, 183));
        boolean isThirdApp = Helpers.isThirdApp();
        // The minimum API level comes from a cached value, with 23 as the fallback; for example, a
        // cached "26" on an API 24 device disables the plugin path.
        int apiLevel = Helpers.stringToInt(RefreshManager.getInstance().getCachedValue(StringDecoderB.decode(new byte[]{}, 196), String.valueOf(23)), 23);
        boolean useApi23 = Build.VERSION.SDK_INT >= apiLevel;
        ISdkClient client = null;
        // The plugin path needs all three conditions: a third-party app, a matching strategy value
        // and a new enough API level.
        if (isThirdApp && useStrategy && useApi23) {
            if (!Helpers.isVivoMobile()) {
                PluginAutoUpdater.checkUpdate(context);
            }
            PluginInfo pluginInfo = PluginRegistry.getInstance(context).getPluginInfo();
            if (pluginInfo != null) {
                LOG.d(StringDecoderA.decode(new byte[]{}, 107), StringDecoderA.decode(new byte[]{}, 250) + pluginInfo.packageName);
                client = tryPluginClient(context, pluginInfo, flag);
                result = client != null ? 0 : 2;
                StabilityReporter2.report(context, result, pluginInfo.packageName, 1);
            }
        }
        // Reached when the plugin path was skipped, no plugin info exists or the plugin client
        // failed; result keeps 1 or 2 to match.
        if (client == null) {
            LOG.d(StringDecoderA.decode(new byte[]{}, 87), StringDecoderA.decode(new byte[]{}, 91));
            client = createDefaultClient(context, flag);
        }
        Callback2 ready = callback.getAndSet(null);
        if (ready != null) {
            ready.onClientReady(client, result);
        }
    }

    private ISdkClient createDefaultClient(Context context, int flag) {
        IClientPolicy client = new ClientPolicyImpl();
        this.client = client.createDegradeClient(context);
        SparseArray<ActivityInfo> map = SdkClientManager.getInstance().collectActivities(context);
        return client.createClient(context, StringDecoderB.decode(new byte[]{}, 189), map, flag);
    }

    /**
     * Catches every Throwable, including reflection and linkage errors, reports it and returns
     * null so loadClient falls back to the default client.
     */
    private ISdkClient tryPluginClient(Context context, PluginInfo pluginInfo, int flag) {
        try {
            return createPluginClient(context, pluginInfo, flag);
        } catch (Throwable t) {
            StabilityReporter.getInstance().reportException(t, false);
            return null;
        }
    }

    private ISdkClient createPluginClient(Context context, PluginInfo pluginInfo, int flag)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        // An install failure returns null instead of throwing, which loadClient counts as result
        // 2.
        if (!PluginLoader.install(context, pluginInfo)) {
            return null;
        }
        ClassLoader classLoader = PluginLoader.loadClassLoader(context, pluginInfo);
        // The class is loaded without initialising it. newInstance needs an accessible no-arg
        // constructor, and a class not implementing IClientPolicy fails the cast, which
        // tryPluginClient catches.
        Class<?> clsClient = Class.forName(StringDecoderB.decode(new byte[]{}, 144), false, classLoader);
        IClientPolicy policy = (IClientPolicy) clsClient.newInstance();
        this.client = policy.createDegradeClient(context);
        SparseArray<ActivityInfo> activities = SdkClientManager.getInstance().collectActivities(context);
        return policy.createClient(context, StringDecoderB.decode(new byte[]{}, 162), activities, flag);
    }

    public ISdkClient getClient() {
        return client;
    }
}
