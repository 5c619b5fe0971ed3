/*
 * Provides the shared base client behind ISdkClient. initSdk validates the caller and records
 * whether it runs outside the expected process. Only in that expected process does it start the
 * environment, channel, refresh and auth singletons and then hand module loading to a hook task.
 * Progress is tracked in StateManager: 1 before the hook, 2 once modules load, and 3 then 4 in
 * registerLoginInfo. Most payment, vibration and command methods are empty here, and subclasses
 * read notMainProcess right after calling initSdk.
 */
package com.vivo.unionsdk.client;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.unionsdk.LoginStateStore;
import com.vivo.unionsdk.SdkEnvironment;
import com.vivo.unionsdk.Wave;
import com.vivo.unionsdk.account.AuthenticManager;
import com.vivo.unionsdk.account.SdkInitializer;
import com.vivo.unionsdk.account.state.StateManager;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.call.handler.CallHandlerFactory;
import com.vivo.unionsdk.plugin.loader.ModuleLoader;
import com.vivo.unionsdk.dynamic.client.hook.HookManager;
import com.vivo.unionsdk.dynamic.client.internal.ClientContextProvider;
import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.open.AuthenticCallback;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.open.InitCallback;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.SignPayInfo;
import com.vivo.unionsdk.open.SignPayResultCallback;
import com.vivo.unionsdk.open.VivoCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;
import com.vivo.unionsdk.refresh.RefreshManager;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;

import java.util.HashMap;
import java.util.Map;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public abstract class BaseSdkClient implements ISdkClient {

    /**
     * Filled from the config map by initSdk and then adjusted by checkMainProcess; subclasses pass
     * this same instance on to their own initialization.
     */
    protected VivoConfigInfo configInfo = new VivoConfigInfo();
    /**
     * Set to true by checkMainProcess when the current process name differs from the expected one;
     * nothing here sets it back to false, so a later initSdk on the same instance takes the early
     * return again.
     */
    protected boolean notMainProcess;

    @Override
    public void initSdk(Context context, String clientId, Map<String, String> configMap, SdkInitCallback callback, InitCallback initCallback) {
        configInfo.fromMap(configMap);
        configInfo.setInitCallback(initCallback);
        // This runs before checkMainProcess, so configure sees the app type exactly as parsed from
        // the map, including -1, not the default of 1 applied there.
        SdkInitializer.getInstance().configure(configInfo.isPassPrivacy(), configInfo.getAppType());
        // Throws IllegalArgumentException when not on the main looper or when clientId is empty,
        // so none of the singleton setup below runs in those cases.
        checkMainProcess(context, clientId, configInfo);
        if (notMainProcess) {
            // 主进程限制
            return;
        }
        Wave.start();
        SdkEnvironment.init(context);
        ChannelInfoManager.getInstance().init(context);
        RefreshManager.getInstance().init(context);
        initChannelCheck(context);
        AuthenticManager.getInstance().setClientId(clientId);
        StateManager.getInstance().setState(1);
        // Modules load only inside the SafetyTask that HookManager runs, so the state stays at 1
        // and callback.onInitFinished is not called until that task executes; state 2 marks that
        // loading finished.
        HookManager.hook(context, configMap.get(StringDecoderA.decode(new byte[]{}, 192)), new SafetyTask() {
            @Override
            public void doTask() {
                LOG.d(StringDecoderB.decode(new byte[]{}, 157), StringDecoderA.decode(new byte[]{}, 53));
                ModuleLoader.loadModules(ClientContextProvider.getContext(), configMap);
                StateManager.getInstance().setState(2);
                callback.onInitFinished();
            }
        });
    }

    @Override
    public void jumpGameCenter(Activity activity) {
        // Five entries are sent; the package name appears under two separate keys and is also
        // passed directly to jumpToGameCenter.
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoderB.decode(new byte[]{}, 0), StringDecoderA.decode(new byte[]{}, 3));
        params.put(StringDecoderA.decode(new byte[]{}, 1), activity.getPackageName());
        params.put(StringDecoderB.decode(new byte[]{}, 209), activity.getPackageName());
        params.put(StringDecoderA.decode(new byte[]{}, 213), StringDecoderB.decode(new byte[]{}, 51));
        params.put(StringDecoderA.decode(new byte[]{}, 19), StringDecoderB.decode(new byte[]{}, 109));
        JumpUtils.jumpToGameCenter(activity, StringDecoderA.decode(new byte[]{}, 130), activity.getPackageName(), params);
    }

    /**
     * No-op here; DefaultSdkClient overrides this and the other empty methods in this class to
     * delegate to UnionSdkCore.
     */
    @Override
    public void cancelVibrate() {

    }

    @Override
    public void gameVibrate(int times) {

    }

    @Override
    public void doAuthentication(AuthenticCallback callback, Activity context, String appGameUid) {
        AuthenticManager.getInstance().authenticate(callback, context, appGameUid);
    }

    @Override
    public void doCall(SdkCall call) {
        CallHandlerFactory.createHandler(call).handle(this, call);
    }

    @Override
    public String getVersion() {
        return StringDecoderA.decode(new byte[]{}, 234);
    }

    @Override
    public void getChannelInfo(ChannelInfoCallback channelInfoCallback) {
        // Only registers the callback; when it is invoked is decided inside ChannelInfoManager,
        // which initSdk initializes.
        ChannelInfoManager.getInstance().addCallback(channelInfoCallback);
    }

    @Override
    public void showCoolLight(int coolTime) {

    }

    @Override
    public void onCrash(Throwable e) {
        StabilityReporter.getInstance().report(e, true);
    }

    @Override
    public void onPrivacyAgreed(Context context) {
        SdkInitializer.getInstance().reportLaunch(context);
    }

    @Override
    public void payForGame(Activity activity, VivoPayInfo vivoPayInfo, VivoPayCallback vivoPayCallback) {

    }

    @Override
    public void paySign(Activity activity, SignPayInfo signPayInfo, SignPayResultCallback signPayResultCallback) {

    }

    @Override
    public void payWithhold(Activity activity, VivoPayInfo vivoPayInfo, VivoPayCallback vivoPayCallback) {

    }

    @Override
    public void reset() {

    }

    @Override
    public void sendCommand(Context context, String command, String params, VivoCallback callback) {

    }

    /**
     * Worked case: with no configured process name and package com.example.game, running in
     * process com.example.game:push gives unequal names, so notMainProcess becomes true and this
     * returns false.
     */
    private boolean checkMainProcess(Context context, String clientId, VivoConfigInfo vivoConfigInfo) {
        if (Looper.myLooper() != context.getMainLooper()) {
            throw new IllegalArgumentException(StringDecoderA.decode(new byte[]{}, 170));
        }
        if (TextUtils.isEmpty(clientId)) {
            throw new IllegalArgumentException(StringDecoderA.decode(new byte[]{}, 26));
        }
        String processName = vivoConfigInfo.getProcessName();
        if (TextUtils.isEmpty(processName)) {
            processName = context.getPackageName();
        }
        // An app type of -1 becomes 1 here, mutating the shared configInfo that subclasses later
        // pass on.
        if (vivoConfigInfo.getAppType() == -1) {
            vivoConfigInfo.setAppType(1);
        }
        String sdkProcessName = Helpers.getCurrentProcessNameNew(context);
        String processLog = StringDecoderB.decode(new byte[]{}, 51) + processName + StringDecoderA.decode(new byte[]{}, 18) + sdkProcessName;
        LOG.d(StringDecoderB.decode(new byte[]{}, 232), processLog);
        // Exact string comparison, so any process-name suffix counts as a different process.
        if (!processName.equals(sdkProcessName)) {
            this.notMainProcess = true;
            return false;
        }
        return true;
    }

    @Override
    public void reportRoleInfo(VivoRoleInfo vivoRoleInfo) {

    }

    @Override
    public void registerLoginInfo(Activity context, final String clientId, String loginToken, String extra, String extraId) {
        // Runs only when the current state is 2 or lower, stepping through 3 to reach 4; a higher
        // state is left unchanged.
        if (StateManager.getInstance().getState() <= 2) {
            StateManager.getInstance().setState(3);
            StateManager.getInstance().setState(4);
        }

    }

    /**
     * Chooses a cache key by device type; after RefreshManager refreshes data for this package, it
     * stores whether the cached value under that key contains a fixed marker or this device's
     * product name.
     */
    private void initChannelCheck(final Context context) {
        final String channelKey = Helpers.isVivoMobile()
                ? StringDecoderB.decode(new byte[]{}, 194)
                : StringDecoderA.decode(new byte[]{}, 12);
        RefreshManager.getInstance().requestRefresh(context.getPackageName(), new RefreshManager.RefreshCallback() {
            @Override
            public void onRefreshed() {
                String value = RefreshManager.getInstance().getCachedValue(channelKey, "");
                boolean isInChannel = false;
                if (!TextUtils.isEmpty(value)) {
                    isInChannel = value.contains(StringDecoderA.decode(new byte[]{}, 21))
                            || value.contains(Device.getProductName());
                }
                // The flag is saved under the same key used for the lookup, and an absent or empty
                // cached value stores false.
                LoginStateStore.getInstance(context).setFlag(channelKey, isInChannel);
            }
        });
    }
}
