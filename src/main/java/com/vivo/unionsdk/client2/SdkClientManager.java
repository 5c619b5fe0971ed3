/*
 * Process-wide singleton that stands in front of the SDK before and after the real client is
 * loaded. init sets up stability reporting and activity tracking, and copies the config into
 * configParams. It then builds a dynamic proxy for ISdkClient, may install a default HTTPS
 * hostname verifier, and starts ClientLoader with a ClientLoadCallback. Calls made on the proxy
 * are wrapped as MethodInvoker objects and queued in invokeQueue. Later, startClient or initClient
 * starts that queue against a loaded client with configParams. The package callbacks reach private
 * state through the static setClient, setLoadedClient and getInitCallback accessors.
 */
package com.vivo.unionsdk.client2;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.vivo.unionsdk.activitytrack.ActivityRegistry;
import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.dynamic.stability.StabilityReporter2;
import com.vivo.unionsdk.invoke.InvokeQueue;
import com.vivo.unionsdk.invoke.MethodInvoker;
import com.vivo.unionsdk.manifest.SdkChecks;
import com.vivo.unionsdk.open.MiitIds;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.account.SdkInitializer;
import com.vivo.unionsdk.refresh.RefreshManager;
import com.vivo.unionsdk.ssl.CertHostnameVerifier;
import com.vivo.unionsdk.stat.StatReporter;
import com.vivo.unionsdk.utils.DoubleCallInterceptor;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class SdkClientManager {
    /**
     * Proxy method names checked against DoubleCallInterceptor; filled in the static block.
     */
    private static final Set<String> interceptMethodNames = new HashSet();
    /**
     * Method names that make the proxy collect device ids; holds every intercept name plus three
     * more added in the static block.
     */
    private static final Set<String> idMethodNames = new HashSet();
    /**
     * Stays 1 until init copies configInfo.getAppType(); the proxy reads it when it re-configures
     * SdkInitializer.
     */
    private int appType = 1;
    private Context appContext;
    private ISdkClient client;
    private ISdkClient loadedClient;
    /**
     * Certificate-based verifier consulted first by the default verifier that
     * configureHostnameVerifier may install.
     */
    private final HostnameVerifier hostnameVerifier = new CertHostnameVerifier(false);
    private final Map<String, String> configParams = new HashMap();
    private final InvokeQueue invokeQueue = new InvokeQueue();
    /**
     * Created lazily by getProxyClient and reused for every later call.
     */
    private ISdkClient proxyClient;
    private SdkInitCallback initCallback;
    /**
     * Set to null by collectActivities, so activities are handed out once; later calls get an
     * empty array and a later init skips registration.
     */
    private ActivityRegistry activityRegistry = new ActivityRegistry();

    private SdkClientManager() {
    }

    public static SdkClientManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Installs a verifier only when cached refresh values allow it: it returns early if the switch
     * value equals a fixed string, or if this app's package name is not found in the whitelist
     * string.
     */
    private void configureHostnameVerifier(Context context) {
        try {
            // 判断校验开关是否关闭
            String blockHost = RefreshManager.getInstance().getCachedValue(StringDecoderB.decode(new byte[]{}, 106), StringDecoderB.decode(new byte[]{}, 163));
            if (TextUtils.equals(blockHost, StringDecoderB.decode(new byte[]{}, 27))) {
                return;
            }
            // 获取安全域名校验白名单
            String validatedPkgs = RefreshManager.getInstance().getCachedValue(StringDecoderB.decode(new byte[]{}, 176), "");
            // With no cached whitelist the default is empty, so contains is false for any
            // non-empty package name and nothing is installed.
            if (!validatedPkgs.contains(context.getPackageName())) {
                return;
            }
            // 获取安全域名校验黑名单
            String exHosts = RefreshManager.getInstance().getCachedValue(StringDecoderB.decode(new byte[]{}, 17), "");
            // The current default is captured before it is replaced so it can serve as the
            // fallback.
            final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            // 设定校验规则
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {

                @Override
                public boolean verify(String hostname, SSLSession session) {

                    // The blacklist check is substring containment on one string, and a match
                    // rejects the host before any certificate check.
                    if (!TextUtils.isEmpty(exHosts) && exHosts.contains(hostname)) {
                        LOG.e(StringDecoderB.decode(new byte[]{}, 172), StringDecoderA.decode(new byte[]{}, 9));
                        return false;
                    }
                    try {
                        return hostnameVerifier.verify(hostname, session);
                    } catch (Exception ex) {
                        // If the certificate verifier throws, the previous default decides; if
                        // there was none, the host is rejected.
                        return platformVerifier != null && platformVerifier.verify(hostname, session);
                    }
                }
            });
        } catch (Exception e) {
            // Any failure while reading cached values leaves the existing default verifier in
            // place, because it is only replaced in the last step.
            LOG.e(StringDecoderB.decode(new byte[]{}, 147), StringDecoderA.decode(new byte[]{}, 118), e);
        }
    }

    /**
     * init
     *
     * @param context    上下文
     * @param appId      appid
     * @param configInfo 配置项
     */
    public void init(Context context, final String appId, final VivoConfigInfo configInfo) {
        SdkChecks.verifyClientInterfaces();
        // Must run before configureHostnameVerifier, which reads RefreshManager's cached values.
        RefreshManager.getInstance().init(context);
        final StabilityReporter2.StabilityRecord stabilityRecord = new StabilityReporter2.StabilityRecord();
        long startTime = System.currentTimeMillis();
        // The application context is kept rather than the given one; the proxy uses it for device
        // id lookup.
        appContext = context.getApplicationContext();
        StabilityReporter.getInstance().init(context);
        if (activityRegistry != null) {
            activityRegistry.register(context);
        }

        // Config entries go into the shared configParams map that the invoke queue receives when
        // it starts.
        configInfo.appendToMap(configParams);
        appType = configInfo.getAppType();
        SdkInitializer.getInstance().configure(configInfo.isPassPrivacy(), configInfo.getAppType());

        // The proxy is built before loading starts, so calls made on it before the client is ready
        // can be queued.
        getProxyClient();
        configureHostnameVerifier(context);
        final ClientLoader loader = new ClientLoader();
        // The callback captures startTime and stabilityRecord, so client load time is measured
        // from this method's start.
        loader.startLoad(context, new ClientLoadCallback(this, loader, stabilityRecord, startTime, context, appId, configInfo), configInfo.getAppType());
        // Measured when startLoad returns, so it covers only the work done inside that call.
        stabilityRecord.totalTime = System.currentTimeMillis() - startTime;
    }

    /**
     * 设置初始化完成回调
     *
     * @param initCallback 初始化完成回调
     */
    public void setInitCallback(SdkInitCallback initCallback) {
        this.initCallback = initCallback;
    }

    public void putConfigParam(String key, String value) {
        // Lands in the same configParams map handed to the invoke queue on start.
        configParams.put(key, value);
    }

    /**
     * 初始化，有些接口不能提前调用，在这里统一处理
     */
    public void initClient(Context context, String appId, VivoConfigInfo configInfo) {
        configInfo.appendToMap(configParams);
        // Unlike startClient, this starts the queue on loadedClient with a finish callback that
        // only logs, plus the config's own init callback.
        invokeQueue.start(loadedClient, context, appId, configParams, new SdkInitCallback() {
            @Override
            public void onInitFinished() {
                LOG.i(StringDecoderA.decode(new byte[]{}, 58), StringDecoderA.decode(new byte[]{}, 205));
            }
        }, configInfo.getInitCallback());
    }

    /**
     * 初始化加载好的主客户端，并把排队的调用交给它
     */
    void startClient(Context context, String appId, VivoConfigInfo configInfo, SdkInitCallback callback) {
        configInfo.appendToMap(configParams);
        // The caller's callback is passed through, so the queue is started on client with that
        // callback.
        invokeQueue.start(client, context, appId, configParams, callback, configInfo.getInitCallback());
    }

    /**
     * 上报行为统计
     */
    public void reportStatistics(Context context, String action, String code) {
        HashMap<String, String> map = new HashMap();
        map.put(StringDecoderB.decode(new byte[]{}, 81), StringDecoderB.decode(new byte[]{}, 170));
        map.put(StringDecoderB.decode(new byte[]{}, 179), action);
        map.put(StringDecoderA.decode(new byte[]{}, 174), code);
        // The last entry takes one of two fixed values, chosen by whether action equals one fixed
        // string.
        map.put(StringDecoderB.decode(new byte[]{}, 11), TextUtils.equals(StringDecoderB.decode(new byte[]{}, 93), action) ? StringDecoderA.decode(new byte[]{}, 136) : StringDecoderA.decode(new byte[]{}, 229));
        StatReporter.reportWithPackage(map,context);
    }

    public SparseArray<ActivityInfo> collectActivities(Context context) {
        if (activityRegistry == null) {
            return new SparseArray();
        } else {
            // Unregistering before reading means the returned array is the final set and receives
            // no further updates.
            activityRegistry.unregister(context);
            SparseArray<ActivityInfo> infoArray = activityRegistry.getActivities();
            activityRegistry = null;
            return infoArray;
        }
    }

    private ISdkClient createProxyClient() {
        InvocationHandler ih = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                // A call is dropped, returning null, only when its name is in the intercept set
                // and DoubleCallInterceptor flags its full generic signature.
                if (getInterceptMethodNames().contains(method.getName()) && DoubleCallInterceptor.intercept(method.toGenericString())) {
                    LOG.e(StringDecoderB.decode(new byte[]{}, 18), StringDecoderB.decode(new byte[]{}, 175) + method.toGenericString());
                    return null;
                }
                LOG.d(StringDecoderB.decode(new byte[]{}, 249), StringDecoderA.decode(new byte[]{}, 230) + method.toGenericString() + StringDecoderB.decode(new byte[]{}, 221) + Helpers.isDynamicEnv());

                // One method name re-configures SdkInitializer with the privacy flag forced to
                // true and the current appType.
                if (TextUtils.equals(StringDecoderB.decode(new byte[]{}, 109), method.getName())) {
                    SdkInitializer.getInstance().configure(true, appType);
                }

                if (getIdMethodNames().contains(method.getName())) {
                    MiitIds.getDeviceAvalidIds(appContext);
                }
                // Every call that is not dropped is queued whether or not a client is loaded; the
                // proxy never calls the client directly.
                MethodInvoker invoker = new MethodInvoker(method, args);
                invokeQueue.enqueue(invoker);

                if (client == null) {
                    // Only a warning; the call stays in the queue.
                    LOG.w(StringDecoderA.decode(new byte[]{}, 161), StringDecoderA.decode(new byte[]{}, 92) + method.toGenericString());
                }
                // Callers always get null back from the proxy.
                return null;
            }
        };

        // Defined in this class's loader and implements ISdkClient alone.
        return (ISdkClient) Proxy.newProxyInstance(
                SdkClientManager.class.getClassLoader(),
                new Class[]{ISdkClient.class},
                ih);
    }

    public ISdkClient getProxyClient() {
        if (proxyClient == null) {
            proxyClient = createProxyClient();
        }
        return proxyClient;
    }

    public static Set getInterceptMethodNames() {
        return interceptMethodNames;
    }

    public static Set getIdMethodNames() {
        return idMethodNames;
    }

    public ClassLoader getClassLoader2() {
        // Before a client is set this returns this class's loader, afterwards the loader that
        // defined the client.
        return client == null ? SdkClientManager.class.getClassLoader() : client.getClass().getClassLoader();
    }

    /**
     * These static accessors let ClientLoadCallback and InitFinishCallback reach private fields;
     * the setters return their argument.
     */
    static ISdkClient setClient(SdkClientManager manager, ISdkClient client) {
        manager.client = client;
        return client;
    }

    static ISdkClient setLoadedClient(SdkClientManager manager, ISdkClient client) {
        manager.loadedClient = client;
        return client;
    }

    static SdkInitCallback getInitCallback(SdkClientManager manager) {
        return manager.initCallback;
    }

    static {
        // Intercept names are added first and then copied into idMethodNames, so every intercepted
        // method also triggers id collection.
        interceptMethodNames.add(StringDecoderA.decode(new byte[]{}, 66));
        interceptMethodNames.add(StringDecoderA.decode(new byte[]{}, 50));
        interceptMethodNames.add(StringDecoderB.decode(new byte[]{}, 39));

        idMethodNames.addAll(interceptMethodNames);
        idMethodNames.add(StringDecoderB.decode(new byte[]{}, 180));
        idMethodNames.add(StringDecoderB.decode(new byte[]{}, 121));
        idMethodNames.add(StringDecoderB.decode(new byte[]{}, 65));
    }

    public static class SingletonHolder {
        /**
         * Created when the holder class is first initialized, which the JVM does once and
         * thread-safely on the first getInstance call.
         */
        private static final SdkClientManager INSTANCE = new SdkClientManager();

        public static SdkClientManager getInstance() {
            return INSTANCE;
        }
    }
}
