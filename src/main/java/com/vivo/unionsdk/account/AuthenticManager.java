/*
 * Runs a real-name authentication request for an activity and hands the outcome to the caller's
 * AuthenticCallback. authenticate stores the request, takes packageName and channel from the
 * registered plugin info, refreshes params and reports a stat event. If the dynamic client is
 * available, it starts a RemoteServiceClient and defers the PluginSession to onWorkerFinished;
 * otherwise it starts the session at once. notifySuccess and notifyFailed deliver the result,
 * report it and call reset. sendCommand and checkApkAbility use the bound AIDL service when the
 * dynamic client is available and CommandClient otherwise.
 */
package com.vivo.unionsdk.account;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

import com.vivo.plugin.aidl.ExecuteServiceAIDL;
import com.vivo.sdkplugin.PluginSession;
import com.vivo.sdkplugin.info.PluginInfo;
import com.vivo.sdkplugin.info.PluginRegistry;
import com.vivo.unionsdk.cmd.BaseCommand;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.dynamic.client.internal.DynamicClient;
import com.vivo.unionsdk.login.BaseRemoteClient;
import com.vivo.unionsdk.login.RemoteServiceClient;
import com.vivo.unionsdk.open.AuthenticCallback;
import com.vivo.unionsdk.stat.StatReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.Map;

import strings.StringDecoderA;
import strings.StringDecoderB;

/**
 * 实名认证管理者
 * 获取实名认证结果，回传给开发者。
 */
public class AuthenticManager implements BaseRemoteClient.RemoteClientListener {
    public static class InstanceHolder {
        static AuthenticManager instance = new AuthenticManager();
    }

    private AuthenticManager() {
        // empty
    }

    public static AuthenticManager getInstance() {
        return InstanceHolder.instance;
    }

    //防止AuthenticManger被多次触发
    private boolean authenticating = false;
    private String clientId;
    private String packageName;
    private String channel;

    // 当前正在执行的实名认证回调
    private AuthenticCallback callback;
    private Activity activity;

    /**
     * Built without a Looper argument, so it binds to the Looper of whichever thread first calls
     * getInstance. That thread must have a Looper, and its queue runs the delayed guard reset
     * posted in authenticate.
     */
    private Handler handler = new Handler();
    /**
     * fillParams refills this map under the same three keys on each authenticate, and reset never
     * clears it; getParams returns this map itself.
     */
    private HashMap<String, String> params = new HashMap<String, String>();

    private RemoteServiceClient launcher;
    private String appId;

    private ExecuteServiceAIDL getRemoteService() {
        if (launcher != null) {
            if (launcher.getAidlService() != null) {
                return launcher.getAidlService();
            }
        }
        return null;
    }

    private void fillParams() {
        params.put(StringDecoderB.decode(new byte[]{}, 239), clientId);
        params.put(StringDecoderA.decode(new byte[]{}, 119), packageName);
        params.put(StringDecoderB.decode(new byte[]{}, 178), channel);
    }

    /**
     * Clears only the per-request references and core listeners, leaving appId, packageName,
     * channel, params and the guard flag as they are. A result that arrives afterwards finds
     * callback null and is skipped.
     */
    private void reset() {
        this.activity = null;
        this.launcher = null;
        this.callback = null;

        UnionSdkCore.getInstance().clearMessageCallback();
        UnionSdkCore.getInstance().clearPayListener();
    }

    public void notifyFailed(int errorCode) {
        LOG.d(StringDecoderB.decode(new byte[]{}, 36), StringDecoderB.decode(new byte[]{}, 221) + errorCode);
        if (callback != null) {
            callback.verifyFailed(errorCode);
        }
        // The report reads this.activity, so it must run before reset nulls it.
        StatReporter.reportEvent(this.activity, StringDecoderB.decode(new byte[]{}, 230), new String[]{String.valueOf(errorCode)});
        reset();
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * State 0 keeps the launcher so later commands can reach its AIDL service. Any other state
     * drops it, after which remote commands do nothing and remote ability checks return false. The
     * session starts in both cases.
     */
    @Override
    public void onWorkerFinished(int state) {
        if (state != 0) {
            this.launcher = null;
        }

        PluginSession session = PluginSession.create(callback, activity, appId, clientId, packageName, channel);
        session.start();
    }

    /**
     * With no registered plugin for the package, packageName and channel keep what an earlier call
     * left, or null on first use.
     */
    private void loadPluginInfo(String pkgName) {
        PluginInfo info = PluginRegistry.getInstance().getPluginByPackage(pkgName);
        if (info != null) {
            this.packageName = info.getEffectivePackage();
            this.channel = info.getDisplayName();
        }
    }

    public void authenticate(AuthenticCallback callback, Activity activity, String appId) {
        // The flag is cleared one second after it is set, not when the request ends. With calls at
        // 0, 500 and 1200 ms, the second returns at once and the third replaces the stored
        // callback and activity even if the first is still running.
        if (authenticating == true) {
            return;
        }
        LOG.d(StringDecoderA.decode(new byte[]{}, 167), StringDecoderA.decode(new byte[]{}, 148) + activity.getPackageName());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                authenticating = false;
            }
        }, 1000);
        authenticating = true;
        this.callback = callback;
        this.activity = activity;
        this.appId = appId;

        this.loadPluginInfo(activity.getPackageName());
        this.fillParams();
        StatReporter.reportEvent(this.activity, StringDecoderB.decode(new byte[]{}, 43), new String[0]);

        initLauncher(activity);
        // A null launcher means the dynamic client is unavailable, so onWorkerFinished will never
        // start the session and it must start here.
        if (launcher == null) {
            PluginSession session = PluginSession.create(callback, activity, appId, clientId, packageName, channel);
            session.start();
        }
    }

    private void initLauncher(Context context) {
        if (isDynamicAvailable()) {
            int vc = Helpers.getAppVersionCode(context, StringDecoderA.decode(new byte[]{}, 174));
            launcher = new RemoteServiceClient(context, StringDecoderB.decode(new byte[]{}, 2), 1, vc, this);
            launcher.start();
            CommandClient.getInstance().init(context);
        } else {
            launcher = null;
        }
    }

    /**
     * Does nothing when no service is bound; a RemoteException is only logged, so the caller gets
     * no sign of failure.
     */
    private void sendCommandToRemote(String packageName, BaseCommand cmd) {
        try {
            if (getRemoteService() != null) {
                getRemoteService().doCommand(cmd.getCommandKey(), cmd.getJsonArg(), packageName, CommandClient.SDK_VERSION);
            }
        } catch (RemoteException e) {
            LOG.i(StringDecoderA.decode(new byte[]{}, 69), StringDecoderB.decode(new byte[]{}, 28), e);
        }

    }

    private boolean checkRemoteAbility(String packageName) {
        if (getRemoteService() != null) {
            try {
                return getRemoteService().checkApkAbility(packageName, null, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void notifySuccess() {
        LOG.d(StringDecoderB.decode(new byte[]{}, 250), StringDecoderA.decode(new byte[]{}, 4));
        if (callback != null) {
            callback.verifyOk();
        }

        StatReporter.reportEvent(this.activity, StringDecoderA.decode(new byte[]{}, 177), new String[0]);
        reset();
    }

    public void sendCommand(String packageName, BaseCommand cmd) {
        // The route is chosen on each call, and the dynamic branch has no fallback to
        // CommandClient, so a missing launcher makes the command a no-op.
        if (isDynamicAvailable()) {
            sendCommandToRemote(packageName, cmd);
        } else {
            CommandClient.getInstance().sendCommandToServer(packageName, cmd);
        }
    }

    public boolean checkApkAbility(String packageName) {
        if (isDynamicAvailable()) {
            return checkRemoteAbility(packageName);
        } else {
            return CommandClient.getInstance().checkApkAbility(packageName);
        }
    }

    public boolean isDynamicAvailable() {
        return DynamicClient.getInstance().isAvailable();
    }
}
