/*
 * Singleton facade that turns game-side calls for login, payment, recharge, signing, community,
 * real-name, vibration, assist view and exit into commands sent through CommandClient, and sends
 * the answers back to the callbacks that were waiting for them. Almost every public request is
 * posted to the main-thread handler, which gates it with checkServiceReady; it then builds a
 * JumpCommand or a dedicated command and sends it for the app's own package. When the login
 * controller's state is not 0, the request's arguments are parked in fields with a pendingAction
 * code and a progress dialog is shown. onServiceConnected then replays that one parked request.
 * Results arrive through the on* methods, which look up pending callbacks by transaction number,
 * agreement number or token, call them and remove them. init must run first: until it does, the
 * handler is null so posted work is dropped, and checkServiceState throws on a null context.
 */
package com.vivo.unionsdk.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.vivo.sdkplugin.callback.PayInfoListener;
import com.vivo.sdkplugin.callback.ResultListener;
import com.vivo.sdkplugin.info.PluginInfo;
import com.vivo.sdkplugin.info.PluginRegistry;
import com.vivo.sdkplugin.info.StringMasker;
import com.vivo.sdkplugin.order.MissOrderManager;
import com.vivo.unionsdk.FeatureSwitch;
import com.vivo.unionsdk.RequestUrls;
import com.vivo.unionsdk.SdkHelper;
import com.vivo.unionsdk.LoginStateStore;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.login.BaseRemoteClient;
import com.vivo.unionsdk.login.LoginController;
import com.vivo.unionsdk.login.RemoteServiceClient;
import com.vivo.unionsdk.pay.PayManager;
import com.vivo.unionsdk.stat.StatReporter;
import com.vivo.unionsdk.account.state.ActivityStateListener;
import com.vivo.unionsdk.account.state.StateManager;
import com.vivo.unionsdk.cmd.BaseCommand;
import com.vivo.unionsdk.cmd.CancelVibrateCommand;
import com.vivo.unionsdk.cmd.ClientLaunchCommand;
import com.vivo.unionsdk.cmd.ClientLoginCommand;
import com.vivo.unionsdk.cmd.ClientReconnectRemoteCommand;
import com.vivo.unionsdk.cmd.ClientRequestLogoutCommand;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.CommandServer;
import com.vivo.unionsdk.cmd.ConfigurationChangedCommand;
import com.vivo.unionsdk.cmd.GameVibrateCommand;
import com.vivo.unionsdk.cmd.GetRealNameInfoCommand;
import com.vivo.unionsdk.cmd.HideAssitViewCommand;
import com.vivo.unionsdk.cmd.JumpCommand;
import com.vivo.unionsdk.cmd.JumpIndirectCommand;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.cmd.MissOrderHandlerCommand;
import com.vivo.unionsdk.cmd.QueryVibrateEnableStatusCommand;
import com.vivo.unionsdk.cmd.RegisterLoginCommand;
import com.vivo.unionsdk.cmd.RegisterSecretaryCommand;
import com.vivo.unionsdk.cmd.RequestCommunityCommand;
import com.vivo.unionsdk.cmd.RestoreLoginStateCommand;
import com.vivo.unionsdk.cmd.RoleInfoReportCommand;
import com.vivo.unionsdk.cmd.ShowAssitViewCommand;
import com.vivo.unionsdk.cmd.ShowCoolLightCommand;
import com.vivo.unionsdk.cmd.ShowSecretaryCommand;
import com.vivo.unionsdk.cmd.VivoUnionCommand;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.SecretaryHandler;
import com.vivo.unionsdk.open.SignPayInfo;
import com.vivo.unionsdk.open.SignPayResultCallback;
import com.vivo.unionsdk.open.VibrateStatusCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoCallback;
import com.vivo.unionsdk.open.VivoCommunityCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRechargeInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.ThreadUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

/**
 * One instance serves the whole process through getInstance. Its fields are read and written
 * mostly from runnables on the main-thread handler; registerLogin and registerMissOrderHandler
 * also touch the pending state directly on the calling thread.
 */
public class UnionSdkCore {
    /**
     * Consumed by notifyRealNameStatus, which calls it once and then nulls it, so each real-name
     * check result reaches at most one callback.
     */
    private FillRealNameCallback realNameFillCallback;
    /**
     * Static counter behind nextTransNo, starting at 0, so the first recharge gets transaction
     * number "0", the next "1", and so on for the life of the process.
     */
    private static int transNoCounter = 0;
    /**
     * Main-looper handler created in init; while it is null, postToMainThread silently drops
     * tasks, so API calls made before init do nothing.
     */
    private Handler handler;
    /**
     * Reacts only to broadcasts whose data URI names one fixed package; for either of the two
     * accepted actions it schedules refreshTask.
     */
    private BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Uri data = intent.getData();
            // A broadcast without data leaves pkg null; calling equals on the non-null constant
            // below then yields false and the broadcast is ignored.
            String pkg = data != null ? data.getSchemeSpecificPart() : null;
            LOG.i(StringDecoderB.decode(new byte[]{}, 164), StringDecoderA.decode(new byte[]{}, 179) + action + StringDecoderA.decode(new byte[]{}, 77) + pkg);
            if (!StringDecoderB.decode(new byte[]{}, 236).equals(pkg)) {
                return;
            }
            if (StringDecoderB.decode(new byte[]{}, 60).equals(action)) {
                // Removing before re-posting debounces a burst: three broadcasts 100 ms apart give
                // a single refresh 500 ms after the last one.
                UnionSdkCore.this.handler.removeCallbacks(UnionSdkCore.this.refreshTask);
                UnionSdkCore.this.handler.postDelayed(UnionSdkCore.this.refreshTask, 500L);
            } else if (StringDecoderA.decode(new byte[]{}, 91).equals(action)) {
                UnionSdkCore.this.handler.removeCallbacks(UnionSdkCore.this.refreshTask);
                UnionSdkCore.this.handler.postDelayed(UnionSdkCore.this.refreshTask, 500L);
            }
        }
    };

    /**
     * Restarts the login controller so its state is evaluated again, and clears the pay launcher's
     * pending flags. The null check matters because init registers the receiver before it assigns
     * payLauncher.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            UnionSdkCore.this.loginController.start();
            if (UnionSdkCore.this.payLauncher != null) {
                UnionSdkCore.this.payLauncher.resetPendingFlags();
            }
        }
    };

    /**
     * Application context set once by init; null means uninitialized. init refuses to run while it
     * is non-null, and clearLoginState resets it so init can run again.
     */
    private Context context;
    /**
     * Its getState value drives readiness: checkServiceState treats 0 as connected and ready, 2 as
     * a quiet not-ready state, and other values as failures that may restart it.
     */
    private LoginController loginController;
    private MissOrderEventHandler missOrderHandler;
    private String packageName;
    private int appType;
    private boolean selfCheck;
    private Thread shutdownHook = null;
    /**
     * Created lazily on the main thread by registerAccountCallback; as a HashSet it drops a second
     * registration of the same callback object.
     */
    private HashSet<VivoAccountCallback> accountCallbacks;
    private VivoRealNameInfoCallback realNameCallback;
    private MissOrderManager missOrderManager;
    /**
     * Becomes true only in initMissOrderManager and false when registerMissOrderHandler finds an
     * unsupported app version; queryMissOrders and joinAndSend refuse to work while it is false.
     */
    private boolean initialized;
    /**
     * Two-slot cache of the assist view position: filled from SdkHelper the first time the view is
     * shown, and overwritten by saveAssistViewPosition.
     */
    private int[] assistViewPosition;
    private PayLauncher payLauncher;
    private FeatureSwitch featureSwitch;
    private ProgressDialog progressDialog;
    /**
     * Limits how many times onRemoteDisconnected re-shows the assist view; it only ever
     * increments, so after five disconnects that branch is skipped.
     */
    private int loginRetryCount;
    private VibrateStatusCallback vibrateStatusCallback;
    private Activity activity;
    // Call deferred until the service is connected, -1 when none is pending
    private int pendingAction;
    /**
     * Arguments of a deferred startPay or startPayFlow, replayed by onServiceConnected when
     * pendingAction is 1 or 2; payCallback is shared with deferred recharge.
     */
    private VivoPayInfo payInfo;
    private VivoPayCallback payCallback;
    /**
     * Arguments of deferred recharge and signPay calls, replayed for pendingAction 3 and 5
     * respectively.
     */
    private VivoRechargeInfo rechargeInfo;
    private SignPayInfo signPayInfo;
    private VivoCommunityCallback communityCallback;
    private boolean started;
    private ResultListener messageCallback;
    private PayInfoListener payInfoListener;
    /**
     * Pay callbacks waiting for a result, keyed by the transaction number or the callback key of
     * the pay info. Result handlers remove their entry, and a remote disconnect fails and clears
     * them all.
     */
    private HashMap<String, VivoPayCallback> pendingPayCallbacks = new HashMap<>();
    private int payChannel;
    /**
     * Deferred registerLogin arguments: loginAccount holds clientId, loginToken the token,
     * loginUserId the downloadUrl argument, and loginExtra the extra.
     */
    private String loginToken;
    private String loginUserId;
    private String loginAccount;
    private String loginExtra;
    /**
     * Sign-pay callbacks keyed by the CP agreement number; onSignPayResult removes the entry, so
     * each callback fires at most once.
     */
    private HashMap<String, SignPayResultCallback> pendingSignCallbacks = new HashMap<>();
    private SignPayResultCallback signPayCallback;
    /**
     * Generic callbacks keyed by token; a second registerCallback with the same token replaces the
     * first before any result arrives.
     */
    private Map<String, VivoCallback> pendingCallbacks = new HashMap<>();
    private SecretaryHandler secretaryHandler;
    /**
     * Set by initSecretary; playGameVibrate logs and returns while it is false.
     */
    private boolean secretaryRegistered;
    private VivoExitCallback exitCallback;

    private static UnionSdkCore instance = null;

    /**
     * Lazy creation under the class lock, so concurrent first calls still produce a single
     * instance.
     */
    public static synchronized UnionSdkCore getInstance() {
        if (instance == null) {
            instance = new UnionSdkCore();
        }
        return instance;
    }

    /**
     * pendingAction starts at -1 so onServiceConnected replays nothing until some request has been
     * deferred.
     */
    private UnionSdkCore() {
        this.selfCheck = true;
        this.shutdownHook = null;
        this.pendingAction = -1;
        this.secretaryRegistered = false;
        this.started = true;
    }

    /**
     * Nothing is done before init. State 0 is already the ready state, so the controller is
     * restarted only when it is in some other state.
     */
    public void refreshPayState() {
        if (this.loginController == null) {
            return;
        }
        if (this.loginController.getState() == 0) {
            LOG.d(StringDecoderA.decode(new byte[]{}, 35), StringDecoderB.decode(new byte[]{}, 127));
            return;
        }
        this.loginController.start();
    }

    public Activity getCurrentActivity() {
        return StateManager.getInstance().getActivity();
    }

    /**
     * Calls with a null activity are ignored. Otherwise the work runs on the main thread, where a
     * ready service starts the jump and a non-ready one parks it as pendingAction 0.
     */
    public void checkLoginAndJump(final Activity activity) {
        if (activity != null) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (UnionSdkCore.this.checkServiceReady()) {
                        ChannelInfoManager.getInstance().fetchChannelInfo();
                        // Cleared before acting so that a later onServiceConnected does not replay
                        // this request a second time.
                        UnionSdkCore.this.pendingAction = -1;
                        // A false return from the pay launcher ends the request silently, with no
                        // jump sent.
                        if (UnionSdkCore.this.payLauncher.startPay(activity, UnionSdkCore.this.appType)) {
                            HashMap<String, String> params = new HashMap<>();
                            // The false flag and the SDK version are always sent; the extra true
                            // entry is added only when LoginStateStore reports this activity's
                            // package as logged in.
                            params.put(StringDecoderA.decode(new byte[]{}, 124), String.valueOf(false));
                            params.put(StringDecoderB.decode(new byte[]{}, 145), SdkHelper.getInstance(UnionSdkCore.this.context).getSdkVersion());
                            if (LoginStateStore.getInstance(activity).isLoggedIn(activity.getPackageName(), false)) {
                                LOG.i(StringDecoderA.decode(new byte[]{}, 172), StringDecoderB.decode(new byte[]{}, 19));
                                params.put(StringDecoderA.decode(new byte[]{}, 175), String.valueOf(true));
                            }
                            StatReporter.reportEvent(UnionSdkCore.this.context, StringDecoderB.decode(new byte[]{}, 25), StringDecoderB.decode(new byte[]{}, 182));
                            // Jump type 2 carries the params map built above and goes out for the
                            // activity's package.
                            JumpCommand jumpCommand = new JumpCommand(activity, 2, params);
                            CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), jumpCommand);
                        }
                    } else {
                        // Stores the activity for the replay in onServiceConnected, and shows a
                        // dialog that dismisses itself after 3 seconds if the connection never
                        // comes.
                        UnionSdkCore.this.pendingAction = 0;
                        UnionSdkCore.this.activity = activity;
                        UnionSdkCore.this.showProgressDialog(activity);
                        LOG.i(StringDecoderA.decode(new byte[]{}, 22), StringDecoderB.decode(new byte[]{}, 99));
                    }
                }
            });
        }
    }

    public void showSecretary() {
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                // Uses the no-toast readiness check, and returns without sending when the pay
                // launcher reports that ability C is missing.
                if (UnionSdkCore.this.checkServiceState(false)) {
                    if (!UnionSdkCore.this.payLauncher.supportsAbilityC()) {
                        return;
                    }
                    CommandClient.getInstance().sendCommandToServer(UnionSdkCore.this.packageName, new ShowSecretaryCommand());
                }
            }
        });
    }

    public void logout() {
        // Reason codes used here: 20002 for an explicit logout, 20001 when lifecycle state 6
        // persists, and 20000 on a confirmed exit.
        requestLogout(20002);
    }

    public void requestShowAssistView() {
        showAssistViewAt(StringDecoderA.decode(new byte[]{}, 182));
    }

    public void refreshAssistView() {
        showAssistViewAt(StringDecoderB.decode(new byte[]{}, 164));
    }

    /**
     * The listener stays registered after it is called, so several results reach it until
     * clearMessageCallback runs.
     */
    public void notifyCallbackResult(int state) {
        if (this.messageCallback != null) {
            this.messageCallback.onResult(state);
        }
    }

    public void clearMessageCallback() {
        this.messageCallback = null;
    }

    public void clearPayListener() {
        this.payInfoListener = null;
    }

    public void notifyPayInfo(VivoPayInfo info) {
        if (this.payInfoListener != null) {
            this.payInfoListener.onPayInfo(info);
        }
    }

    /**
     * Only one listener is kept at a time, so a second call replaces the first before its result
     * arrives. The third argument becomes the first argument of AuthenticManager.sendCommand.
     */
    public void sendCommandWithCallback(BaseCommand command, ResultListener listener, String unused) {
        this.messageCallback = listener;
        AuthenticManager.getInstance().sendCommand(unused, command);
    }

    /**
     * Same single-slot pattern as sendCommandWithCallback, but for the pay-info listener consumed
     * by notifyPayInfo.
     */
    public void sendCommandWithListener(BaseCommand command, PayInfoListener listener, String unused) {
        this.payInfoListener = listener;
        AuthenticManager.getInstance().sendCommand(unused, command);
    }

    public boolean isSelfCheck() {
        return this.selfCheck;
    }

    private void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("");
        filter.addAction("");
        // Registered on the application context kept by init, so the receiver is not tied to any
        // activity's lifetime.
        filter.addDataScheme(StringDecoderB.decode(new byte[]{}, 33));
        this.context.registerReceiver(this.packageReceiver, filter);
    }

    /**
     * The order matters: the server is told first, the manager is built with whatever handler is
     * stored, and only then does initialized open queryMissOrders and joinAndSend.
     */
    private void initMissOrderManager() {
        CommandClient.getInstance().sendCommandToServer(this.context.getPackageName(), new MissOrderHandlerCommand());
        this.missOrderManager = new MissOrderManager(this.context, this.missOrderHandler);
        this.initialized = true;
    }

    /**
     * The flag is raised as soon as the command is sent, without waiting for a reply; the outcome
     * comes later through onSecretaryEnable.
     */
    private void initSecretary() {
        CommandClient.getInstance().sendCommandToServer(this.context.getPackageName(), new RegisterSecretaryCommand());
        this.secretaryRegistered = true;
    }

    /**
     * Ties the assist view and feature switch to StateManager lifecycle states and forwards
     * configuration changes. It is called once from init, after payLauncher and featureSwitch
     * exist, because the listeners use them directly.
     */
    private void registerStatusListeners() {
        StateManager.getInstance().addListener(new ActivityStateListener() {
            @Override
            public void onStateChanged(int state) {
                switch (state) {
                    case 4:
                        // State 4 triggers a pay resume check, drops any feature-switch connection
                        // for app types 0 and 1, and shows the assist view; type 0 also releases
                        // the switch.
                        UnionSdkCore.this.payLauncher.onResumeCheck();
                        if (UnionSdkCore.this.appType == 0 || UnionSdkCore.this.appType == 1) {
                            if (UnionSdkCore.this.featureSwitch.isConnected()) {
                                UnionSdkCore.this.featureSwitch.disconnect();
                            }
                        }
                        UnionSdkCore.this.showAssistViewAt(StringDecoderA.decode(new byte[]{}, 245));
                        if (UnionSdkCore.this.appType == 0) {
                            UnionSdkCore.this.featureSwitch.release();
                            return;
                        }
                        return;
                    case 5:
                        // State 5 asks for a hide with a 200 ms delay. hideAssistViewIfNeeded
                        // skips it if the state has returned to 4 by the time it checks. App type
                        // 0 reconnects the feature switch.
                        UnionSdkCore.this.hideAssistViewIfNeeded(200L, StringDecoderA.decode(new byte[]{}, 198));
                        if (UnionSdkCore.this.appType == 0) {
                            UnionSdkCore.this.featureSwitch.connect();
                            return;
                        }
                        return;
                    case 6:
                        // The state is checked again after 200 ms, so a brief pass through state 6
                        // does not log out. If it is still 6, logout reason 20001 is sent and, for
                        // types 0 and 1, the feature switch is bound when not connected.
                        UnionSdkCore.this.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (StateManager.getInstance().getState() == 6) {
                                    UnionSdkCore.this.requestLogout(20001);
                                    if (UnionSdkCore.this.appType == 0 || UnionSdkCore.this.appType == 1) {
                                        if (!UnionSdkCore.this.featureSwitch.isConnected()) {
                                            UnionSdkCore.this.featureSwitch.bind();
                                        }
                                    }
                                }
                            }
                        }, 200L);
                        return;
                    case 7:
                        // State 7 hides at once with no delay; type 0 reconnects the feature
                        // switch, as for state 5.
                        UnionSdkCore.this.hideAssistViewIfNeeded(0L, StringDecoderA.decode(new byte[]{}, 209));
                        if (UnionSdkCore.this.appType == 0) {
                            UnionSdkCore.this.featureSwitch.connect();
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        });
        this.context.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                // Forwarded only when the service is ready, using the quiet check so a rotation
                // never pops a toast.
                if (UnionSdkCore.this.checkServiceState(false)) {
                    CommandClient.getInstance().sendCommandToServer(UnionSdkCore.this.context.getPackageName(), new ConfigurationChangedCommand());
                }
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    /**
     * Fails every waiting pay callback with status -100, using a result that carries only its
     * transaction number, then empties the map. It may also re-show the assist view, up to five
     * times in total. Any exception in this path is logged rather than thrown.
     */
    public void onRemoteDisconnected() {
        boolean hasActivity = StateManager.getInstance().getActivity() != null;
        LOG.i(StringDecoderB.decode(new byte[]{}, 168), StringDecoderA.decode(new byte[]{}, 110) + hasActivity);
        try {
            for (Map.Entry<String, VivoPayCallback> entry : this.pendingPayCallbacks.entrySet()) {
                String transNo = entry.getKey();
                VivoPayCallback callback = entry.getValue();
                // dispatchPayResult ignores null callbacks, so map entries stored with a null
                // callback are skipped silently.
                dispatchPayResult(-100, new OrderResultInfo.Builder().transNo(transNo).build(), callback);
            }
            this.pendingPayCallbacks.clear();
            BaseRemoteClient client = this.loginController.getWorker();
            // Re-showing applies only to a RemoteServiceClient that is not in legacy mode, and
            // only while an activity is known.
            if (client instanceof RemoteServiceClient && hasActivity && !((RemoteServiceClient) client).isLegacySdk()) {
                if (this.loginRetryCount < 5) {
                    this.loginRetryCount++;
                    LOG.d(StringDecoderA.decode(new byte[]{}, 65), StringDecoderA.decode(new byte[]{}, 68));
                    showAssistViewAt(StringDecoderA.decode(new byte[]{}, 246));
                }
            }
        } catch (Exception e) {
            LOG.e(StringDecoderB.decode(new byte[]{}, 179), StringDecoderB.decode(new byte[]{}, 114) + e);
        }
    }

    /**
     * A second call only logs a warning; the new appId and config are ignored. The order of steps
     * matters: the handler is created before the receiver is registered, and payLauncher and
     * loginController exist before registerStatusListeners, whose callbacks use them.
     */
    public void init(Context context, String appId, boolean debug, VivoConfigInfo config) {
        if (this.context != null) {
            LOG.w(StringDecoderA.decode(new byte[]{}, 225), StringDecoderA.decode(new byte[]{}, 162));
        } else {
            // Keeps the application context rather than the caller's, so later calls such as
            // registerComponentCallbacks act app-wide.
            this.context = context.getApplicationContext();
            this.started = true;
            PluginLauncher.getInstance().init(context, appId, config);
            // config is dereferenced without a check, so a null config fails here, after context
            // has been set; a retry would then only log the already-initialized warning.
            this.selfCheck = config.isSelfCheck();
            this.appType = config.getAppType();
            this.packageName = this.context.getPackageName();
            LOG.i(StringDecoderB.decode(new byte[]{}, 47), StringDecoderA.decode(new byte[]{}, 3) + this.packageName);
            this.handler = new Handler(this.context.getMainLooper());
            this.featureSwitch = new FeatureSwitch(this.context, this.appType);
            registerPackageReceiver();
            this.payLauncher = new PayLauncher(this.context);
            this.loginController = new LoginController(this.context, appId, this.appType);
            // When the initializer is disabled the controller is not started here.
            // onServiceConnected then stores the pending state in SdkInitializer instead of
            // proceeding.
            if (SdkInitializer.getInstance().isEnabled()) {
                this.loginController.start();
            }
            registerStatusListeners();
        }
    }

    public BaseRemoteClient getRemoteClient() {
        if (this.loginController == null) {
            return null;
        }
        return this.loginController.getWorker();
    }

    /**
     * Full setup runs only for type 0 with the initializer enabled and a context present. It sets
     * up registries and the command client, announces the client, restores any saved login, resets
     * pay state, registers a shutdown hook, shows the assist view and replays one deferred
     * request.
     */
    public void onServiceConnected(int type) {
        LOG.i(StringDecoderA.decode(new byte[]{}, 185), StringDecoderA.decode(new byte[]{}, 0) + type + StringDecoderA.decode(new byte[]{}, 85) + String.valueOf(this.loginController.getWorker()) + StringDecoderB.decode(new byte[]{}, 44) + getAppTypeOf(this.context, this.context.getPackageName()) + StringDecoderB.decode(new byte[]{}, 103) + SdkHelper.SDK_VERSION + StringDecoderB.decode(new byte[]{}, 142) + StringDecoderA.decode(new byte[]{}, 198) + StringDecoderA.decode(new byte[]{}, 120) + this.context.getPackageName());
        if (!SdkInitializer.getInstance().isEnabled()) {
            LOG.i(StringDecoderB.decode(new byte[]{}, 80), StringDecoderB.decode(new byte[]{}, 205));
            SdkInitializer.getInstance().setPendingState(type);
            return;
        }
        if (type != 0) {
            return;
        }
        if (this.context == null) {
            return;
        }
        PluginRegistry.getInstance().init(this.context);
        CommandClient.getInstance().init(this.context);
        // The command client must learn the current worker before any command below is sent,
        // otherwise they would target a stale invoker.
        CommandClient.getInstance().onInvokerChanged(this.loginController.getWorker());
        ClientLaunchCommand launchCommand = new ClientLaunchCommand();
        launchCommand.setParams(ChannelInfoManager.getInstance().getChannelParams(), Helpers.formatPackageVersion(this.context));
        CommandClient.getInstance().sendCommandToServer(this.context.getPackageName(), launchCommand);
        CommandClient.getInstance().sendCommandToServer(this.context.getPackageName(), new ClientReconnectRemoteCommand());
        PluginInfo pluginInfo = PluginRegistry.getInstance().getPluginByPackage(this.context.getPackageName());
        if (pluginInfo != null) {
            LOG.d(StringDecoderA.decode(new byte[]{}, 76), StringDecoderA.decode(new byte[]{}, 224) + pluginInfo.getPackageName());
            // Restores login state for this package's registered plugin. When that plugin names a
            // parent plugin id that is also registered, the parent's data is attached as well.
            RestoreLoginStateCommand restoreCommand = new RestoreLoginStateCommand();
            restoreCommand.setCommandPrams(pluginInfo);
            if (pluginInfo.hasPluginPackage()) {
                PluginInfo parent = PluginRegistry.getInstance().getPluginById(pluginInfo.getPluginPackage());
                if (parent != null) {
                    LOG.d(StringDecoderA.decode(new byte[]{}, 206), StringDecoderB.decode(new byte[]{}, 109) + parent.getPackageName());
                    restoreCommand.addParentParam(parent);
                }
            }
            CommandClient.getInstance().sendCommandToServer(this.context.getPackageName(), restoreCommand);
        }
        this.payLauncher.resetState();
        StatReporter.clearCookies(this.context);
        if (this.appType == 0 || this.appType == 1) {
            this.featureSwitch.start();
        }
        // The hook thread is created once per instance. Runtime rejects adding an
        // already-registered hook with IllegalArgumentException, which the catch below logs on
        // later connections.
        if (this.shutdownHook == null) {
            this.shutdownHook = ThreadUtils.sThreadFactory.newThread(new Runnable() {
                @Override
                public void run() {
                    LOG.i(StringDecoderA.decode(new byte[]{}, 159), StringDecoderA.decode(new byte[]{}, 132));
                    // At JVM shutdown the hook hides the assist view immediately, with zero delay.
                    UnionSdkCore.this.hideAssistView(UnionSdkCore.this.packageName, 0L, StringDecoderB.decode(new byte[]{}, 98));
                }
            });
        }
        try {
            Runtime.getRuntime().addShutdownHook(this.shutdownHook);
        } catch (Exception e) {
            LOG.e(StringDecoderB.decode(new byte[]{}, 52), StringDecoderA.decode(new byte[]{}, 69), e);
        }
        showAssistViewAt(StringDecoderA.decode(new byte[]{}, 55));
        // Each replay needs its stored fields to be non-null, otherwise nothing is replayed. The
        // replayed public method posts again and re-checks readiness, so it parks itself again if
        // the service has dropped. Only the pay and sign-pay branches clear their stored fields
        // here.
        if (this.pendingAction == 0 && this.activity != null) {
            dismissProgressDialog(this.activity);
            checkLoginAndJump(this.activity);
        } else if (this.pendingAction == 1 && this.activity != null && this.payInfo != null && this.payCallback != null) {
            dismissProgressDialog(this.activity);
            startPay(this.activity, this.payInfo, this.payCallback);
            this.activity = null;
            this.payInfo = null;
            this.payCallback = null;
        } else if (this.pendingAction == 2 && this.activity != null && this.payInfo != null && this.payCallback != null) {
            dismissProgressDialog(this.activity);
            startPayFlow(this.activity, this.payInfo, this.payCallback, this.payChannel);
        } else if (this.pendingAction == 3 && this.activity != null && this.rechargeInfo != null && this.payCallback != null) {
            dismissProgressDialog(this.activity);
            recharge(this.activity, this.rechargeInfo, this.payCallback);
        } else if (this.pendingAction == 4 && this.activity != null && this.loginAccount != null) {
            dismissProgressDialog(this.activity);
            registerLogin(this.activity, this.loginAccount, this.loginToken, this.loginUserId, this.loginExtra);
        } else if (this.pendingAction == 5 && this.activity != null && this.signPayInfo != null && this.signPayCallback != null) {
            dismissProgressDialog(this.activity);
            signPay(this.activity, this.signPayInfo, this.signPayCallback);
            this.activity = null;
            this.signPayInfo = null;
            this.signPayCallback = null;
        } else if (this.pendingAction == 6) {
            // Miss-order setup is replayed by calling initMissOrderManager directly, using the
            // handler stored while deferring.
            initMissOrderManager();
        }
    }

    /**
     * The trigger argument is not forwarded. Before initialization the call is only logged;
     * initialized being true without a manager raises a RuntimeException; otherwise the query runs
     * on the main thread and an event is reported at once.
     */
    public void queryMissOrders(String trigger) {
        if (!this.initialized) {
            LOG.e(StringDecoderB.decode(new byte[]{}, 114), StringDecoderB.decode(new byte[]{}, 255));
            return;
        }
        if (this.missOrderManager == null) {
            throw new RuntimeException(StringDecoderA.decode(new byte[]{}, 94));
        }
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                UnionSdkCore.this.missOrderManager.queryOrders();
            }
        });
        StatReporter.reportEvent(this.context, StringDecoderA.decode(new byte[]{}, 232), StringDecoderB.decode(new byte[]{}, 239));
    }

    /**
     * App types 0 and 2 only reset the pay launcher's pending flags. Other types send a logout
     * command carrying the reason, unless the version code is below 1500 and no plugin is
     * registered: version 1400 with no plugin returns, while 1600 sends.
     */
    public void requestLogout(int reason) {
        if (this.appType != 0 && this.appType != 2) {
            if (this.context == null) {
                return;
            }
            // A registered plugin for this package counts as logged in; it lets old versions still
            // receive the logout command.
            boolean loggedIn = PluginRegistry.getInstance().getPluginByPackage(this.context.getPackageName()) != null;
            LOG.i(StringDecoderB.decode(new byte[]{}, 171), StringDecoderB.decode(new byte[]{}, 40) + reason + StringDecoderA.decode(new byte[]{}, 140) + loggedIn);
            if (1500 > Helpers.getAppVersionCode(this.context, StringDecoderB.decode(new byte[]{}, 196)) && !loggedIn) {
                return;
            }
            ClientRequestLogoutCommand command = new ClientRequestLogoutCommand();
            command.setCommandParams(reason);
            CommandClient.getInstance().sendCommandToServer(this.context.getPackageName(), command);
            return;
        }
        if (this.payLauncher != null) {
            this.payLauncher.resetPendingFlags();
        }
    }

    /**
     * Picks the forum path from plugin registration and a version code. Plugin with version at
     * least 1540 uses an indirect jump; plugin with 600 to 1539 uses a URL jump; plugin below 600,
     * or no plugin below 1500, uses a client-activity jump; no plugin at 1500 or above uses jump
     * type 2.
     */
    private void openForumPage() {
        boolean channelSupport = PluginRegistry.getInstance().getPluginByPackage(this.packageName) != null;
        int vivoVersionCode = Helpers.getAppVersionCode(this.context, StringDecoderA.decode(new byte[]{}, 159));
        if (channelSupport && vivoVersionCode >= 600) {
            if (vivoVersionCode >= 1540) {
                JumpIndirectCommand command = new JumpIndirectCommand();
                command.setParams(VivoConstants.JumpType.FORUM);
                CommandClient.getInstance().sendCommandToServer(this.packageName, command);
                return;
            }
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(StringDecoderA.decode(new byte[]{}, 138), StringDecoderA.decode(new byte[]{}, 204));
            hashMap.put(StringDecoderB.decode(new byte[]{}, 180), StringDecoderB.decode(new byte[]{}, 209));
            // The URL template has a placeholder replaced by this package name before the jump.
            String url = StringDecoderA.decode(new byte[]{}, 150).replace(StringDecoderB.decode(new byte[]{}, 161), this.packageName);
            JumpUtils.jumpTo(getCurrentActivity(), url, this.packageName, hashMap);
        } else if (channelSupport || vivoVersionCode < 1500) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(StringDecoderB.decode(new byte[]{}, 50), String.valueOf(26));
            hashMap.put(StringDecoderA.decode(new byte[]{}, 6), String.valueOf(true));
            JumpUtils.jumpToClientActivity(getCurrentActivity(), StringDecoderA.decode(new byte[]{}, 86), this.context.getPackageName(), hashMap);
        } else {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(StringDecoderB.decode(new byte[]{}, 239), String.valueOf(true));
            JumpUtils.jumpTo(getCurrentActivity(), 2, this.packageName, hashMap);
        }
    }

    public void onSignPayStatus(int status) {
        LOG.i(StringDecoderB.decode(new byte[]{}, 245), StringDecoderB.decode(new byte[]{}, 91) + status);
        // Statuses 0 and 1 notify account listeners of a logout carrying that status as the error
        // code; any other status only clears the pay launcher's pending flags. The assist view is
        // hidden in both cases.
        if (status == 0 || status == 1) {
            notifyAccountLoginResult(2, null, status);
        } else if (this.payLauncher != null) {
            this.payLauncher.resetPendingFlags();
        }
        hideAssistView(this.context.getPackageName(), 0L, StringDecoderB.decode(new byte[]{}, 196));
    }

    /**
     * For this app's own package the locally configured type is returned; any other package's type
     * is asked of CommandServer.
     */
    public static int getAppTypeOf(Context context, String packageName) {
        if (isSelfPackage(context)) {
            return getInstance().getAppType();
        }
        return CommandServer.getInstance(context).getAppType(packageName);
    }

    private static boolean isSelfPackage(Context context) {
        String pkg = getInstance().getPkg();
        // Before init the stored package is null, so this returns false, and checkServiceState
        // then throws for a non-null context.
        return !TextUtils.isEmpty(pkg) && pkg.equals(context.getPackageName());
    }

    private int getAppType() {
        return this.appType;
    }

    private String getPkg() {
        return this.packageName;
    }

    /**
     * Needs a non-empty agreement number. It then marks the pay as withheld and still goes through
     * payWithOrderNo, which also needs a CP order number; a missing value fails with status -1.
     */
    public void payWithAgreement(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
        if (info == null || TextUtils.isEmpty(info.getCpAgreementNo())) {
            dispatchPayResult(-1, OrderResultInfo.fromOrderResultInfo(info), callback);
            return;
        }
        info.setWithHoldPay(true);
        payWithOrderNo(activity, info, callback);
    }

    /**
     * A null info or empty CP order number yields status -1 at once, without touching the main
     * thread; otherwise the info is marked as pushed by the SDK and sent to startPay.
     */
    public void payWithOrderNo(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
        if (info == null || TextUtils.isEmpty(info.getCpOrderNo())) {
            dispatchPayResult(-1, OrderResultInfo.fromOrderResultInfo(info), callback);
            return;
        }
        info.setPushBySdk(true);
        startPay(activity, info, callback);
    }

    public void pay(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
        payWithOrderNo(activity, info, callback);
    }

    /**
     * Assigns a fresh transaction number, registers the callback under it and adds a true flag to
     * the params. A version code below 622 fails the callback at once with status -1 and removes
     * it; otherwise jump 13 is sent. Deferred calls park as pendingAction 3.
     */
    public void recharge(final Activity activity, final VivoRechargeInfo info, final VivoPayCallback callback) {
        if (activity != null) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (UnionSdkCore.this.checkServiceReady()) {
                        UnionSdkCore.this.pendingAction = -1;
                        // The number is stored on the caller's info object, so the map key and the
                        // params sent both carry it.
                        info.setTransNo(String.valueOf(UnionSdkCore.nextTransNo()));
                        Map<String, String> rechargeParams = info.toMapParams();
                        UnionSdkCore.this.pendingPayCallbacks.put(info.getTransNo(), callback);
                        rechargeParams.put(StringDecoderB.decode(new byte[]{}, 191), String.valueOf(true));
                        if (Helpers.getAppVersionCode(activity, StringDecoderA.decode(new byte[]{}, 196)) < 622) {
                            String transNo = info.getTransNo();
                            OrderResultInfo resultInfo = new OrderResultInfo.Builder().transNo(transNo).build();
                            UnionSdkCore.this.dispatchPayResult(-1, resultInfo, UnionSdkCore.this.pendingPayCallbacks.get(transNo));
                            UnionSdkCore.this.pendingPayCallbacks.remove(transNo);
                            return;
                        }
                        JumpCommand jumpCommand = new JumpCommand(activity, 13, rechargeParams);
                        CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), jumpCommand);
                        return;
                    }
                    UnionSdkCore.this.pendingAction = 3;
                    UnionSdkCore.this.activity = activity;
                    UnionSdkCore.this.rechargeInfo = info;
                    UnionSdkCore.this.payCallback = callback;
                    UnionSdkCore.this.showProgressDialog(activity);
                }
            });
        }
    }

    /**
     * Returns the current value and then increments it; with the counter at 4 it returns 4 and
     * leaves 5.
     */
    private static int nextTransNo() {
        int i = transNoCounter;
        transNoCounter = i + 1;
        return i;
    }

    /**
     * Nothing happens for a null info or activity. Type 2 first records the ext uid as the current
     * package, on the calling thread. On the main thread a second-number pay needs a high enough
     * pay version, and the pay launcher must accept the request before the callback is stored and
     * a jump chosen.
     */
    public void startPay(final Activity activity, final VivoPayInfo info, final VivoPayCallback callback) {
        if (info != null && activity != null) {
            if (this.appType == 2) {
                PluginRegistry.getInstance().setCurrentPackage(info.getExtUid());
            }
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (UnionSdkCore.this.checkServiceReady()) {
                        UnionSdkCore.this.pendingAction = -1;
                        if (info.hasSecondNum() && !UnionSdkCore.this.payLauncher.checkPayVersionHigh(activity)) {
                            return;
                        }
                        if (UnionSdkCore.this.payLauncher.startPayWithCallback(activity, info, callback, UnionSdkCore.this.appType)) {
                            UnionSdkCore.this.showEmptyNotice();
                            // Stored under the pay info's callback key; onPayResult later looks it
                            // up by transaction number or, in fallback mode, by CP order number.
                            UnionSdkCore.this.pendingPayCallbacks.put(info.getCallbackKey(), callback);
                            int payVersionCode = Helpers.getAppVersionCode(UnionSdkCore.this.context, StringDecoderA.decode(new byte[]{}, 235));
                            JumpCommand command;
                            // Command choice: a withheld pay uses jump 45. Without ext uid or
                            // openid, a version code below 1500 converts units, registers client 0
                            // and uses jump 27; otherwise jump 39. With either id present, jump 3
                            // is used, after registering the client type when the version is below
                            // 1500.
                            if (info.isWithHoldPay()) {
                                command = new JumpCommand(activity, 45, UnionSdkCore.this.buildPayParams(info));
                            } else if (TextUtils.isEmpty(info.getExtUid()) && TextUtils.isEmpty(info.getAccessOpenid())) {
                                if (payVersionCode < 1500) {
                                    info.unitConvert();
                                    BaseRemoteClient client = UnionSdkCore.this.loginController.getWorker();
                                    if (client instanceof RemoteServiceClient) {
                                        ((RemoteServiceClient) client).registerClient(0);
                                        command = new JumpCommand(activity, 27, info.toMapParams());
                                    } else {
                                        command = null;
                                    }
                                } else {
                                    command = new JumpCommand(activity, 39, info.toMapParams());
                                }
                            } else {
                                if (payVersionCode < 1500) {
                                    // An app type of -1 is registered as client type 1; any other
                                    // type is passed through, so type 2 registers 2.
                                    int clientType = UnionSdkCore.this.appType != -1 ? UnionSdkCore.this.appType : 1;
                                    BaseRemoteClient client = UnionSdkCore.this.loginController.getWorker();
                                    if (client instanceof RemoteServiceClient) {
                                        ((RemoteServiceClient) client).registerClient(clientType);
                                    }
                                }
                                Map<String, String> params = UnionSdkCore.this.buildPayParams(info);
                                command = new JumpCommand(activity, 3, params);
                            }
                            // Logged, sent and reported in that order for every accepted request,
                            // whichever jump was chosen above.
                            UnionSdkCore.this.logPayInfo(info);
                            CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), command);
                            StatReporter.reportPayInfo(activity, info);
                        }
                        return;
                    }
                    // Parked as pendingAction 1; onServiceConnected replays it through startPay
                    // and then clears activity, payInfo and payCallback.
                    UnionSdkCore.this.pendingAction = 1;
                    UnionSdkCore.this.activity = activity;
                    UnionSdkCore.this.payInfo = info;
                    UnionSdkCore.this.payCallback = callback;
                    UnionSdkCore.this.showProgressDialog(activity);
                }
            });
        }
    }

    /**
     * Mutates info before serializing it. Type 1 fills uid, ext uid and token from this package's
     * plugin. Type 2 copies the ext uid into uid. Any other type only logs. The extra entry's
     * value stays null unless a type-1 plugin was found.
     */
    private Map<String, String> buildPayParams(VivoPayInfo info) {
        String effPkg = null;
        if (this.appType == 1) {
            PluginInfo pluginInfo = PluginRegistry.getInstance().getPluginByPackage(this.packageName);
            if (pluginInfo != null) {
                effPkg = pluginInfo.getPackageName();
                info.setUid(pluginInfo.getEffectivePackage());
                info.setExtUid(pluginInfo.getPackageName());
                info.setToken(pluginInfo.getDisplayName());
            }
        } else if (this.appType == 2) {
            info.setUid(info.getExtUid());
        } else {
            LOG.e(StringDecoderB.decode(new byte[]{}, 71), StringDecoderA.decode(new byte[]{}, 46));
        }
        Map<String, String> params = info.toMapParams();
        params.put(StringDecoderA.decode(new byte[]{}, 252), effPkg);
        return params;
    }

    /**
     * The same CP order check as payWithOrderNo, but the channel travels with the request into
     * startPayFlow.
     */
    public void payWithChannel(Activity activity, VivoPayInfo info, VivoPayCallback callback, int channel) {
        if (info == null || TextUtils.isEmpty(info.getCpOrderNo())) {
            dispatchPayResult(-1, OrderResultInfo.fromOrderResultInfo(info), callback);
            return;
        }
        info.setPushBySdk(true);
        startPayFlow(activity, info, callback, channel);
    }

    /**
     * Works like startPay but routes through routePay, which also gets the channel and whether an
     * ext uid is set, and adds the channel to the params. The jumps are 27 or 39 without ids, and
     * 40 with ids when the worker is a RemoteServiceClient. Deferred calls park as pendingAction 2
     * along with the channel.
     */
    public void startPayFlow(final Activity activity, final VivoPayInfo info, final VivoPayCallback callback, final int channel) {
        if (info != null && activity != null) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (UnionSdkCore.this.checkServiceReady()) {
                        UnionSdkCore.this.pendingAction = -1;
                        boolean hasExtUid = !TextUtils.isEmpty(info.getExtUid());
                        if ((!info.hasSecondNum() || UnionSdkCore.this.payLauncher.checkPayVersionHigh(activity)) && UnionSdkCore.this.payLauncher.routePay(activity, info, callback, channel, UnionSdkCore.this.appType, hasExtUid)) {
                            UnionSdkCore.this.showEmptyNotice();
                            UnionSdkCore.this.pendingPayCallbacks.put(info.getCallbackKey(), callback);
                            JumpCommand command = null;
                            if (TextUtils.isEmpty(info.getExtUid()) && TextUtils.isEmpty(info.getAccessOpenid())) {
                                // Below version 1500 units are converted and client 0 registered
                                // before jump 27; this needs a RemoteServiceClient worker.
                                if (Helpers.getAppVersionCode(UnionSdkCore.this.context, StringDecoderA.decode(new byte[]{}, 218)) < 1500) {
                                    info.unitConvert();
                                    Map<String, String> params = info.toMapParams();
                                    params.put(StringDecoderB.decode(new byte[]{}, 239), String.valueOf(channel));
                                    BaseRemoteClient client = UnionSdkCore.this.loginController.getWorker();
                                    if (client instanceof RemoteServiceClient) {
                                        ((RemoteServiceClient) client).registerClient(0);
                                        command = new JumpCommand(activity, 27, params);
                                    }
                                } else {
                                    Map<String, String> params = info.toMapParams();
                                    params.put(StringDecoderB.decode(new byte[]{}, 27), String.valueOf(channel));
                                    command = new JumpCommand(activity, 39, params);
                                }
                            } else {
                                BaseRemoteClient client = UnionSdkCore.this.loginController.getWorker();
                                Map<String, String> params = UnionSdkCore.this.buildPayParams(info);
                                params.put(StringDecoderB.decode(new byte[]{}, 83), String.valueOf(channel));
                                if (client instanceof RemoteServiceClient) {
                                    command = new JumpCommand(activity, 40, params);
                                }
                            }
                            UnionSdkCore.this.logPayInfo(info);
                            CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), command);
                            StatReporter.reportPayInfo(activity, info);
                        }
                    } else {
                        UnionSdkCore.this.pendingAction = 2;
                        UnionSdkCore.this.activity = activity;
                        UnionSdkCore.this.payInfo = info;
                        UnionSdkCore.this.payCallback = callback;
                        UnionSdkCore.this.payChannel = channel;
                        UnionSdkCore.this.showProgressDialog(activity);
                    }
                }
            });
        }
    }

    /**
     * A null callback ignores the call entirely. A null info fails with -3 synchronously, and a
     * null activity does nothing. On the main thread an info that fails its own check gets -3, a
     * pay launcher without the needed version gets -1, and otherwise the callback is stored by
     * agreement number and jump 49 is sent.
     */
    public void signPay(final Activity activity, final SignPayInfo info, final SignPayResultCallback callback) {
        if (callback != null) {
            if (info == null) {
                callback.onSignPayResult(-3, null);
            } else if (activity != null) {
                postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (UnionSdkCore.this.checkServiceReady()) {
                            UnionSdkCore.this.pendingAction = -1;
                            if (!info.check()) {
                                LOG.d(StringDecoderB.decode(new byte[]{}, 134), info.toString());
                                callback.onSignPayResult(-3, null);
                                return;
                            } else if (UnionSdkCore.this.payLauncher.checkPayVersionLow(activity)) {
                                UnionSdkCore.this.pendingSignCallbacks.put(info.getCpAgreementNo(), callback);
                                // An empty uid is filled from this package's registered plugin,
                                // when there is one, before the params are built.
                                if (TextUtils.isEmpty(info.getUid())) {
                                    PluginInfo pluginInfo = PluginRegistry.getInstance().getPluginByPackage(UnionSdkCore.this.packageName);
                                    if (pluginInfo != null) {
                                        info.setUid(pluginInfo.getEffectivePackage());
                                    }
                                }
                                JumpCommand command = new JumpCommand(activity, 49, info.toMapParams());
                                CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), command);
                                return;
                            } else {
                                callback.onSignPayResult(-1, null);
                                return;
                            }
                        } else {
                            // Parked as pendingAction 5; the replay clears activity, signPayInfo
                            // and signPayCallback after resubmitting.
                            UnionSdkCore.this.pendingAction = 5;
                            UnionSdkCore.this.activity = activity;
                            UnionSdkCore.this.signPayInfo = info;
                            UnionSdkCore.this.signPayCallback = callback;
                            UnionSdkCore.this.showProgressDialog(activity);
                        }
                    }
                });
            }
        }
    }

    /**
     * Results without an agreement number are dropped. The state string becomes the code, with an
     * empty or non-numeric state giving -100: "0" gives 0 and "abc" gives -100. Removing the entry
     * makes a duplicate result for the same agreement a no-op.
     */
    public void onSignPayResult(String state, String signResultMsg, String cpAgreementNo) {
        LOG.d(StringDecoderB.decode(new byte[]{}, 254), StringDecoderB.decode(new byte[]{}, 75) + state + StringDecoderB.decode(new byte[]{}, 173) + signResultMsg + StringDecoderA.decode(new byte[]{}, 149) + cpAgreementNo);
        if (!TextUtils.isEmpty(cpAgreementNo)) {
            int code;
            try {
                code = !TextUtils.isEmpty(state) ? Integer.valueOf(state).intValue() : -100;
            } catch (NumberFormatException e) {
                LOG.i(StringDecoderB.decode(new byte[]{}, 124), e.toString());
                code = -100;
            }
            SignPayResultCallback callback = this.pendingSignCallbacks.remove(cpAgreementNo);
            if (callback != null) {
                callback.onSignPayResult(code, signResultMsg);
            }
        }
    }

    /**
     * Registration happens in a posted task, so a notification delivered before that task runs
     * does not reach this callback; the activity argument is not used.
     */
    public void registerAccountCallback(final Activity activity, final VivoAccountCallback callback) {
        if (callback != null) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (UnionSdkCore.this.accountCallbacks == null) {
                        UnionSdkCore.this.accountCallbacks = new HashSet<>();
                    }
                    UnionSdkCore.this.accountCallbacks.add(callback);
                }
            });
        }
    }

    /**
     * Needs init. When ready, the callback is kept for onCommunityResult; a legacy remote client
     * gets an immediate false result instead of a command.
     */
    public void requestCommunity(final VivoCommunityCallback callback) {
        if (this.context == null) {
            return;
        }
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (UnionSdkCore.this.checkServiceReady()) {
                    UnionSdkCore.this.communityCallback = callback;
                    BaseRemoteClient client = UnionSdkCore.this.loginController.getWorker();
                    if (client instanceof RemoteServiceClient && ((RemoteServiceClient) client).isLegacySdk()) {
                        UnionSdkCore.this.communityCallback.onCommunityResult(false, null, null);
                        UnionSdkCore.this.communityCallback = null;
                        return;
                    }
                    CommandClient.getInstance().sendCommandToServer(UnionSdkCore.this.context.getPackageName(), new RequestCommunityCommand());
                }
            }
        });
    }

    /**
     * One-shot: the callback is cleared after its first result, so later results are ignored until
     * requestCommunity runs again.
     */
    public void onCommunityResult(boolean success, String info, String extra) {
        VivoCommunityCallback callback = this.communityCallback;
        if (callback != null) {
            callback.onCommunityResult(success, info, extra);
            this.communityCallback = null;
        }
    }

    /**
     * Sent only when the service is ready at the moment the posted task runs; otherwise the role
     * info is dropped with just the readiness toast.
     */
    public void reportRoleInfo(final VivoRoleInfo roleInfo) {
        if (this.context == null) {
            return;
        }
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (UnionSdkCore.this.checkServiceReady()) {
                    RoleInfoReportCommand command = new RoleInfoReportCommand();
                    command.setCommandParams(roleInfo);
                    CommandClient.getInstance().sendCommandToServer(UnionSdkCore.this.context.getPackageName(), command);
                }
            }
        });
    }

    /**
     * The token is logged before anything else. A version code of 640 or below answers immediately
     * with a fixed code and empty extra; otherwise the callback is stored by token and the command
     * sent.
     */
    public void registerCallback(final Context context, final String token, final String extInfo, final VivoCallback callback) {
        LOG.d(StringDecoderB.decode(new byte[]{}, 218), StringDecoderB.decode(new byte[]{}, 126) + token);
        if (context != null) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (UnionSdkCore.this.checkServiceReady()) {
                        if (Helpers.getAppVersionCode(context, StringDecoderA.decode(new byte[]{}, 75)) <= 640) {
                            callback.onCallbackResult(token, StringDecoderA.decode(new byte[]{}, 224), "");
                            return;
                        }
                        UnionSdkCore.this.pendingCallbacks.put(token, callback);
                        VivoUnionCommand command = new VivoUnionCommand();
                        command.setCommandParams(token, extInfo);
                        CommandClient.getInstance().sendCommandToServer(context.getPackageName(), command);
                    }
                }
            });
        }
    }

    /**
     * The entry is removed even when no callback was stored, so a result for an unknown token has
     * no lasting effect.
     */
    public void onCallbackResult(String token, String code, String ext) {
        VivoCallback callback = this.pendingCallbacks.get(token);
        if (callback != null) {
            callback.onCallbackResult(token, code, ext);
        }
        this.pendingCallbacks.remove(token);
    }

    /**
     * A version code of 640 or more, or of 0 or below, sends the query. Values from 1 to 639 fail
     * the callback at once and clear it.
     */
    public void registerRealNameCallback(final Activity activity, final VivoRealNameInfoCallback callback) {
        if (activity != null) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (UnionSdkCore.this.checkServiceReady()) {
                        UnionSdkCore.this.realNameCallback = callback;
                        int appVersionCode = Helpers.getAppVersionCode(activity, StringDecoderA.decode(new byte[]{}, 102));
                        if (appVersionCode <= 0 || appVersionCode >= 640) {
                            CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), new GetRealNameInfoCommand());
                        } else if (UnionSdkCore.this.realNameCallback != null) {
                            UnionSdkCore.this.realNameCallback.onGetRealNameInfoFailed();
                            UnionSdkCore.this.realNameCallback = null;
                        }
                    }
                }
            });
        }
    }

    /**
     * An error code of -1 reports failure; any other code counts as success and is passed on with
     * the auth flag. The callback is then cleared.
     */
    public void onRealNameInfo(boolean auth, int errorCode) {
        if (this.realNameCallback != null) {
            if (errorCode == -1) {
                this.realNameCallback.onGetRealNameInfoFailed();
            } else {
                this.realNameCallback.onGetRealNameInfoSucc(auth, errorCode);
            }
            this.realNameCallback = null;
        }
    }

    /**
     * Unlike most requests, the readiness check runs on the calling thread, and only the plugin
     * registration and command are posted. The arguments map onto the plugin info as package name,
     * plugin name, download URL and title; a deferred call parks them as pendingAction 4.
     */
    public void registerLogin(final Activity activity, final String clientId, final String loginToken, final String downloadUrl, final String extra) {
        if (this.context != null) {
            if (checkServiceReady()) {
                this.pendingAction = -1;
                final PluginInfo pluginInfo = new PluginInfo();
                pluginInfo.setPackageName(clientId);
                pluginInfo.setPluginName(loginToken);
                pluginInfo.setDownloadUrl(downloadUrl);
                pluginInfo.setTitle(extra);
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        PluginRegistry.getInstance().registerPlugin(UnionSdkCore.this.context.getPackageName(), pluginInfo, null);
                        RegisterLoginCommand command = new RegisterLoginCommand();
                        command.setCommandParams(clientId, loginToken, downloadUrl, extra);
                        CommandClient.getInstance().sendCommandToServer(UnionSdkCore.this.context.getPackageName(), command);
                    }
                });
                return;
            }
            this.pendingAction = 4;
            showProgressDialog(activity);
            this.loginAccount = clientId;
            this.activity = activity;
            this.loginToken = loginToken;
            this.loginUserId = downloadUrl;
            this.loginExtra = extra;
        }
    }

    /**
     * A null type or a missing context is logged and ignored; only FORUM and SECRETARY lead
     * anywhere.
     */
    public void jumpTo(VivoConstants.JumpType type) {
        if (type == null) {
            LOG.e(StringDecoderA.decode(new byte[]{}, 24), StringDecoderB.decode(new byte[]{}, 37));
            return;
        }
        if (this.context == null) {
            LOG.e(StringDecoderB.decode(new byte[]{}, 116), StringDecoderB.decode(new byte[]{}, 206));
            return;
        }
        switch (type) {
            case FORUM:
                openForumPage();
                break;
            case SECRETARY:
                showSecretary();
                break;
            default:
                break;
        }
    }

    public String getAccountToken() {
        return LoginStateStore.getInstance(this.context).getToken();
    }

    /**
     * The list must be non-empty and the manager initialized. Sending runs later on the main
     * thread, while the joined string and the match check run now. For ["a","b"] the string is
     * "a", a separator, then "b".
     */
    public void joinAndSend(final List<String> orderNos) {
        if (orderNos == null || orderNos.isEmpty()) {
            LOG.e(StringDecoderA.decode(new byte[]{}, 182), StringDecoderB.decode(new byte[]{}, 155));
        } else if (!this.initialized) {
            LOG.e(StringDecoderA.decode(new byte[]{}, 76), StringDecoderB.decode(new byte[]{}, 16));
        } else if (this.missOrderManager == null) {
            throw new RuntimeException(StringDecoderB.decode(new byte[]{}, 26));
        } else {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    UnionSdkCore.this.missOrderManager.sendCompleteOrders(orderNos);
                }
            });
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < orderNos.size(); i++) {
                sb.append(orderNos.get(i));
                if (i < orderNos.size() - 1) {
                    sb.append(StringDecoderA.decode(new byte[]{}, 12));
                }
            }
            // Checked on the calling thread before the posted send has run, so it sees the
            // manager's state from before these orders were completed.
            boolean isTheSame = this.missOrderManager.hasMatchingOrder(orderNos);
            // The list is non-empty here, but the joined string can still be empty when every
            // entry is an empty string; no event is reported then.
            if (!TextUtils.isEmpty(sb.toString())) {
                StatReporter.reportEvent(this.context, StringDecoderA.decode(new byte[]{}, 158), isTheSame ? StringDecoderA.decode(new byte[]{}, 205) : StringDecoderA.decode(new byte[]{}, 249), sb.toString());
            }
        }
    }

    /**
     * Before a miss-order handler is registered there is no manager, and the token is ignored.
     */
    public void updateLoginToken(String token) {
        if (this.missOrderManager != null) {
            this.missOrderManager.processMissedOrders(token);
        }
    }

    /**
     * With context null, checkServiceState throws and many methods return early, while a fresh
     * init is accepted again.
     */
    public void clearLoginState() {
        this.context = null;
    }

    public void login(PluginInfo pluginInfo) {
        // Passes success false, so onLoginResult also notifies the account listeners and reports a
        // failure event with a fixed reason.
        onLoginResult(pluginInfo, false, StringDecoderB.decode(new byte[]{}, 94));
    }

    /**
     * Needs init. The assist view is shown and the server told the app id and success flag. When
     * success is false, listeners get notification type 0 built from info with error -1, and a
     * stat event carries the reason.
     */
    public void onLoginResult(PluginInfo info, boolean success, String reason) {
        LOG.i(StringDecoderB.decode(new byte[]{}, 121), StringDecoderB.decode(new byte[]{}, 185) + success);
        if (this.context != null) {
            showAssistViewAt(StringDecoderA.decode(new byte[]{}, 5));
            ClientLoginCommand clientLoginCommand = new ClientLoginCommand();
            clientLoginCommand.setCommandParams(SdkHelper.getInstance(this.context).getAppId(), success);
            CommandClient.getInstance().sendCommandToServer(this.context.getPackageName(), clientLoginCommand);
            if (!success) {
                notifyAccountLoginResult(0, info, -1);
                StatReporter.reportEvent(this.context, StringDecoderA.decode(new byte[]{}, 40), StringDecoderB.decode(new byte[]{}, 56), reason);
            }
        }
    }

    /**
     * Notifies account listeners with type 1, which reaches their cancel method, then reports an
     * event carrying the reason.
     */
    public void requestLoginWithTag(String reason) {
        LOG.i(StringDecoderB.decode(new byte[]{}, 120), StringDecoderA.decode(new byte[]{}, 186));
        notifyAccountLoginResult(1, null, -1);
        StatReporter.reportEvent(this.context, StringDecoderB.decode(new byte[]{}, 13), StringDecoderB.decode(new byte[]{}, 228), reason);
    }

    /**
     * In fallback mode the callback is looked up by CP order number instead of transaction number;
     * either way it gets status 0 and its entry is removed.
     */
    public void onPayResult(OrderResultInfo result, boolean fallback) {
        String orderNo;
        LOG.d(StringDecoderA.decode(new byte[]{}, 16), StringDecoderB.decode(new byte[]{}, 111) + result.toString());
        if (fallback) {
            orderNo = result.getCpOrderNumber();
        } else {
            orderNo = result.getTransNo();
        }
        dispatchPayResult(0, result, this.pendingPayCallbacks.get(orderNo));
        removePayCallback(orderNo);
    }

    /**
     * The same key choice as onPayResult, with status -1; the sync flag is only logged.
     */
    public void onPayCancelled(OrderResultInfo result, boolean sync, boolean fallback) {
        String orderNo;
        LOG.d(StringDecoderA.decode(new byte[]{}, 48), StringDecoderB.decode(new byte[]{}, 101) + result.toString() + StringDecoderB.decode(new byte[]{}, 159) + sync);
        if (fallback) {
            orderNo = result.getCpOrderNumber();
        } else {
            orderNo = result.getTransNo();
        }
        dispatchPayResult(-1, result, this.pendingPayCallbacks.get(orderNo));
        removePayCallback(orderNo);
    }

    /**
     * The string code becomes the status: "3" gives 3, while an empty or non-numeric code gives
     * -100. The entry is removed even when no callback was waiting.
     */
    public void onPayResultWithCode(OrderResultInfo result, String code, boolean fallback) {
        String orderNo;
        LOG.d(StringDecoderB.decode(new byte[]{}, 181), StringDecoderB.decode(new byte[]{}, 69) + result.toString() + StringDecoderA.decode(new byte[]{}, 135) + code);
        if (fallback) {
            orderNo = result.getCpOrderNumber();
        } else {
            orderNo = result.getTransNo();
        }
        VivoPayCallback callback = this.pendingPayCallbacks.get(orderNo);
        if (callback != null) {
            int resultCode;
            try {
                if (!TextUtils.isEmpty(code)) {
                    resultCode = Integer.valueOf(code).intValue();
                } else {
                    resultCode = -100;
                }
            } catch (NumberFormatException e) {
                LOG.i(StringDecoderB.decode(new byte[]{}, 126), e.toString());
                resultCode = -100;
            }
            dispatchPayResult(resultCode, result, callback);
        }
        removePayCallback(orderNo);
    }

    private void removePayCallback(String transNo) {
        LOG.d(StringDecoderB.decode(new byte[]{}, 15), StringDecoderB.decode(new byte[]{}, 148) + transNo);
        this.pendingPayCallbacks.remove(transNo);
    }

    /**
     * Updates the in-memory cache used by showAssistViewAt and persists both values through
     * SdkHelper.
     */
    public void saveAssistViewPosition(int pos1, int pos2) {
        if (this.assistViewPosition == null) {
            this.assistViewPosition = new int[2];
        }
        this.assistViewPosition[0] = pos1;
        this.assistViewPosition[1] = pos2;
        SdkHelper.getInstance(this.context).saveAssistViewPosition(pos1, pos2);
    }

    public void setAssistState(int state, boolean enabled) {
        this.payLauncher.finishPay(state, enabled);
    }

    public void setSecretaryState(boolean show, boolean animate, int priority) {
        this.payLauncher.onPayStateChanged(show, animate, priority);
    }

    public void onSecretaryEnable(boolean enabled, int errorCode) {
        if (this.secretaryHandler != null) {
            this.secretaryHandler.onSecretaryEnable(enabled, errorCode);
        }
    }

    /**
     * Writes the login flag with a synchronous commit, true only for result 0 with plugin info. It
     * saves the user id whenever plugin info is present. Listeners then get login for 0, logout
     * with the error code for 2, and cancel for any other result. Result 0 needs a non-null
     * pluginInfo.
     */
    private void notifyAccountLoginResult(int result, PluginInfo pluginInfo, int errorCode) {
        if (this.context != null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
            boolean loggedIn = result == 0 && pluginInfo != null;
            preferences.edit().putBoolean(StringDecoderA.decode(new byte[]{}, 96), loggedIn).commit();
            if (pluginInfo != null) {
                SdkHelper.getInstance(this.context).saveUserId(pluginInfo.getEffectivePackage());
            }
        }
        if (this.accountCallbacks != null) {
            for (VivoAccountCallback callback : this.accountCallbacks) {
                if (callback != null) {
                    LOG.d(StringDecoderB.decode(new byte[]{}, 7), StringDecoderA.decode(new byte[]{}, 49) + callback.toString());
                    if (result == 0) {
                        // An empty extra falls back to the plugin name; the download URL passes
                        // through StringMasker before it reaches the listener.
                        String extra = pluginInfo.getExtra();
                        if (TextUtils.isEmpty(extra)) {
                            LOG.i(StringDecoderB.decode(new byte[]{}, 178), StringDecoderA.decode(new byte[]{}, 197));
                            extra = pluginInfo.getPluginName();
                        }
                        callback.onVivoAccountLogin(StringMasker.maskString(pluginInfo.getDownloadUrl()), pluginInfo.getPackageName(), extra);
                        PayManager.getInstance().setConfig(pluginInfo);
                    } else if (result == 2) {
                        callback.onVivoAccountLogout(errorCode);
                    } else {
                        callback.onVivoAccountLoginCancel();
                    }
                }
            }
        }
    }

    /**
     * Needs a ready service and ability B; otherwise it only logs, apart from the readiness toast.
     */
    public void cancelVibrate() {
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (UnionSdkCore.this.checkServiceReady()) {
                    if (!UnionSdkCore.this.payLauncher.supportsAbilityB()) {
                        LOG.w(StringDecoderB.decode(new byte[]{}, 81), StringDecoderA.decode(new byte[]{}, 25));
                        return;
                    }
                    CommandClient.getInstance().sendCommandToServer(UnionSdkCore.this.context.getPackageName(), new CancelVibrateCommand());
                }
            }
        });
    }

    /**
     * The callback is stored before any check, so each path answers through onVibrateStatus: 1
     * when the service is not ready, 2 when ability B is missing, or the server's later reply.
     */
    public void queryVibrateStatus(final VibrateStatusCallback callback) {
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                UnionSdkCore.this.vibrateStatusCallback = callback;
                if (!UnionSdkCore.this.checkServiceReady()) {
                    UnionSdkCore.this.onVibrateStatus(1);
                    return;
                }
                if (!UnionSdkCore.this.payLauncher.supportsAbilityB()) {
                    UnionSdkCore.this.onVibrateStatus(2);
                    return;
                }
                CommandClient.getInstance().sendCommandToServer(UnionSdkCore.this.context.getPackageName(), new QueryVibrateEnableStatusCommand());
            }
        });
    }

    /**
     * One-shot: later statuses are dropped until queryVibrateStatus stores a new callback.
     */
    public void onVibrateStatus(int status) {
        if (this.vibrateStatusCallback != null) {
            this.vibrateStatusCallback.onReceivedVibrateStatus(status);
            this.vibrateStatusCallback = null;
        }
    }

    public void showGameVibrate(final int effectId) {
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (UnionSdkCore.this.checkServiceReady()) {
                    if (!UnionSdkCore.this.payLauncher.supportsAbilityB()) {
                        LOG.w(StringDecoderB.decode(new byte[]{}, 143), StringDecoderB.decode(new byte[]{}, 167));
                        return;
                    }
                    GameVibrateCommand command = new GameVibrateCommand();
                    command.setEffectID(effectId);
                    CommandClient.getInstance().sendCommandToServer(UnionSdkCore.this.context.getPackageName(), command);
                }
            }
        });
    }

    /**
     * Needs initSecretary to have run; the count goes straight to the secretary handler on the
     * calling thread.
     */
    public void playGameVibrate(int times) {
        if (!this.secretaryRegistered) {
            LOG.e(StringDecoderA.decode(new byte[]{}, 97), StringDecoderB.decode(new byte[]{}, 255));
            return;
        }
        this.secretaryHandler.onMessageCountChanged(times);
    }

    /**
     * Needs a ready service and ability A before the level is sent.
     */
    public void showCoolLight(final int level) {
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (UnionSdkCore.this.checkServiceReady()) {
                    if (!UnionSdkCore.this.payLauncher.supportsAbilityA()) {
                        LOG.w(StringDecoderB.decode(new byte[]{}, 99), StringDecoderA.decode(new byte[]{}, 232));
                        return;
                    }
                    ShowCoolLightCommand coolLightCommand = new ShowCoolLightCommand();
                    coolLightCommand.setLevel(level);
                    CommandClient.getInstance().sendCommandToServer(UnionSdkCore.this.context.getPackageName(), coolLightCommand);
                }
            }
        });
    }

    /**
     * A non-remote worker or an old-protocol remote client confirms exit at once. Otherwise jump
     * 31 is sent and the callback waits for onExitConfirm or onExitCancel.
     */
    public void exit(final Activity activity, final VivoExitCallback callback) {
        if (activity != null) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    UnionSdkCore.this.exitCallback = callback;
                    BaseRemoteClient client = UnionSdkCore.this.loginController.getWorker();
                    if (client instanceof RemoteServiceClient) {
                        if (((RemoteServiceClient) client).isOldProtocol()) {
                            UnionSdkCore.this.exitCallback.onExitConfirm();
                            UnionSdkCore.this.exitCallback = null;
                            return;
                        }
                        CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), new JumpCommand(activity, 31, null));
                        return;
                    }
                    UnionSdkCore.this.exitCallback.onExitConfirm();
                    UnionSdkCore.this.exitCallback = null;
                }
            });
        }
    }

    /**
     * Logout reason 20000 is sent only when an exit was actually pending. Pay flags are reset even
     * without one.
     */
    public void onExitConfirm(String label) {
        LOG.d(StringDecoderA.decode(new byte[]{}, 17), StringDecoderA.decode(new byte[]{}, 196) + label);
        if (this.exitCallback != null) {
            requestLogout(20000);
            this.exitCallback.onExitConfirm();
            this.exitCallback = null;
        }
        if (this.payLauncher != null) {
            this.payLauncher.resetPendingFlags();
        }
    }

    /**
     * Clears the callback so that a later confirm for the same exit does nothing.
     */
    public void onExitCancel(String label) {
        LOG.d(StringDecoderB.decode(new byte[]{}, 122), StringDecoderB.decode(new byte[]{}, 174) + label);
        VivoExitCallback callback = this.exitCallback;
        if (callback != null) {
            callback.onExitCancel();
            this.exitCallback = null;
        }
    }

    private void showEmptyNotice() {
        StatReporter.reportEvent(this.context, StringDecoderA.decode(new byte[]{}, 97), new String[0]);
    }

    public void notifyAccountUpdated(String pkg) {
    }

    private boolean checkServiceReady() {
        return checkServiceState(true);
    }

    /**
     * Throws for a missing context or for a package other than the app's own. A state other than 0
     * or 2 logs and, when asked, shows a toast. States other than 0, 1 or 2 also restart the
     * controller. Only 0 returns true: state 2 returns false quietly, 1 toasts, 3 toasts and
     * restarts.
     */
    private boolean checkServiceState(boolean showToast) {
        if (this.context == null) {
            throw new IllegalArgumentException(StringDecoderA.decode(new byte[]{}, 217));
        }
        final int state = this.loginController.getState();
        if (!(state == 2 || state == 0)) {
            if (showToast) {
                Toast.makeText(this.context, RequestUrls.getMessage(StringDecoderA.decode(new byte[]{}, 168)), 0).show();
            }
            // Created only so the log entry carries the current stack trace.
            Throwable tr = new Throwable();
            LOG.w(StringDecoderB.decode(new byte[]{}, 94), StringDecoderB.decode(new byte[]{}, 100) + state, tr);
        }
        if (isSelfPackage(this.context)) {
            if (state != 0 && state != 2 && state != 1) {
                postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LOG.i(StringDecoderB.decode(new byte[]{}, 167), StringDecoderA.decode(new byte[]{}, 63) + state);
                        UnionSdkCore.this.loginController.start();
                    }
                });
            }
            return state == 0;
        }
        throw new IllegalArgumentException(StringDecoderA.decode(new byte[]{}, 184));
    }

    /**
     * Always posts, even from the main thread, so the work runs after the current message; before
     * init the task is dropped.
     */
    private void postToMainThread(Runnable task) {
        if (this.handler != null) {
            this.handler.post(task);
        }
    }

    /**
     * Both a result and a callback are required; then the status and the result's transaction
     * number are also reported as an event.
     */
    public void dispatchPayResult(int status, OrderResultInfo result, VivoPayCallback callback) {
        if (result != null && callback != null) {
            callback.onVivoPayResult(status, result);
            StatReporter.reportEvent(this.context, StringDecoderA.decode(new byte[]{}, 160), null, String.valueOf(status), result.getTransNo());
        }
    }

    /**
     * Reports the status, then calls and clears the fill callback; onRealNameCheck only calls this
     * after checking that the callback is set.
     */
    private void notifyRealNameStatus(int status) {
        StatReporter.reportEvent(this.context, StringDecoderB.decode(new byte[]{}, 212), String.valueOf(status));
        this.realNameFillCallback.onRealNameStatus(status);
        this.realNameFillCallback = null;
    }

    /**
     * A finishing activity gets no dialog. Each call creates a new non-cancelable dialog and keeps
     * only it in the field. After 3000 ms it is dismissed, with a toast if the controller state is
     * still not 0.
     */
    private void showProgressDialog(final Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            this.progressDialog = new ProgressDialog(activity);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setCancelable(false);
            this.progressDialog.setMessage(RequestUrls.getMessage(StringDecoderB.decode(new byte[]{}, 0)));
            if (!this.progressDialog.isShowing()) {
                this.progressDialog.show();
            }
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UnionSdkCore.this.dismissProgressDialog(activity);
                    if (UnionSdkCore.this.loginController != null && UnionSdkCore.this.loginController.getState() != 0) {
                        Toast.makeText(UnionSdkCore.this.context, RequestUrls.getMessage(StringDecoderB.decode(new byte[]{}, 105)), 0).show();
                    }
                }
            }, 3000L);
        }
    }

    /**
     * A finishing activity skips dismissal, and only the most recently created dialog can be
     * dismissed.
     */
    private void dismissProgressDialog(Activity activity) {
        if (activity != null && !activity.isFinishing() && this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    private void showAssistView(String pkg, int pos1, int pos2, boolean fullscreen, String notice) {
        if (checkServiceState(false)) {
            ShowAssitViewCommand assistViewCommand = new ShowAssitViewCommand();
            assistViewCommand.setCommandParams(pos1, pos2, fullscreen, notice);
            CommandClient.getInstance().sendCommandToServer(pkg, assistViewCommand);
        }
    }

    private void hideAssistView(String packageName, long delay, String notice) {
        if (checkServiceState(false)) {
            HideAssitViewCommand hideCommand = new HideAssitViewCommand();
            hideCommand.setCommandParams(delay, notice);
            CommandClient.getInstance().sendCommandToServer(packageName, hideCommand);
        }
    }

    /**
     * Skipped when no plugin is registered and the version code is below 1500 or started is false.
     * For example, no plugin, version 1600 and started true still shows. Showing also needs
     * lifecycle state 4. A missing activity counts as fullscreen.
     */
    private void showAssistViewAt(String notice) {
        LOG.d(StringDecoderB.decode(new byte[]{}, 187), StringDecoderA.decode(new byte[]{}, 14));
        boolean supported = PluginRegistry.getInstance().getPluginByPackage(this.context.getPackageName()) != null;
        boolean oldVersion = Helpers.getAppVersionCode(this.context, StringDecoderB.decode(new byte[]{}, 43)) < 1500;
        if (!supported && (oldVersion || !this.started)) {
            LOG.i(StringDecoderA.decode(new byte[]{}, 79), StringDecoderA.decode(new byte[]{}, 139) + supported + StringDecoderA.decode(new byte[]{}, 213) + oldVersion + StringDecoderA.decode(new byte[]{}, 159) + this.started);
            return;
        }
        if (StateManager.getInstance().getState() == 4) {
            if (this.assistViewPosition == null) {
                this.assistViewPosition = SdkHelper.getInstance(this.context).getAssistViewPosition();
            }
            Activity activity = getCurrentActivity();
            boolean fullscreen = activity != null ? Helpers.isFullScreen(activity) : true;
            showAssistView(this.context.getPackageName(), this.assistViewPosition[0], this.assistViewPosition[1], fullscreen, notice);
        }
    }

    /**
     * In state 4 the hide is skipped, so a return to the foreground cancels hides requested for
     * states 5 and 7.
     */
    private void hideAssistViewIfNeeded(long delay, String msg) {
        LOG.d(StringDecoderA.decode(new byte[]{}, 163), StringDecoderB.decode(new byte[]{}, 74) + msg);
        if (StateManager.getInstance().getState() != 4) {
            hideAssistView(this.context.getPackageName(), delay, msg);
        }
    }

    /**
     * A null handler throws. The handler is stored first, then told (false, 1) when the service is
     * not ready or (false, 2) when ability C is missing. Otherwise registration is sent and the
     * answer arrives through onSecretaryEnable.
     */
    public void registerSecretary(Context context, SecretaryHandler handler) {
        if (handler != null) {
            this.secretaryHandler = handler;
            if (checkServiceState(false)) {
                if (!this.payLauncher.supportsAbilityC()) {
                    this.secretaryHandler.onSecretaryEnable(false, 2);
                    return;
                }
                initSecretary();
                return;
            }
            this.secretaryHandler.onSecretaryEnable(false, 1);
            return;
        }
        throw new RuntimeException(StringDecoderA.decode(new byte[]{}, 104));
    }

    /**
     * An unsupported app version reports an event and closes the miss-order methods. A null
     * context or handler throws. When ready, an already stored handler wins over a new one; when
     * not ready, the new handler replaces it and setup waits as pendingAction 6.
     */
    public void registerMissOrderHandler(Context context, MissOrderEventHandler handler) {
        if (!this.payLauncher.isSupportedAppVersion(context)) {
            StatReporter.reportEvent(this.context, StringDecoderB.decode(new byte[]{}, 225), new String[0]);
            this.initialized = false;
            LOG.e(StringDecoderA.decode(new byte[]{}, 213), StringDecoderA.decode(new byte[]{}, 78));
        } else if (this.context == null) {
            throw new RuntimeException(StringDecoderA.decode(new byte[]{}, 231));
        } else if (handler == null) {
            throw new RuntimeException(StringDecoderB.decode(new byte[]{}, 199));
        } else {
            if (checkServiceReady()) {
                this.pendingAction = -1;
                if (this.missOrderHandler == null) {
                    this.missOrderHandler = handler;
                }
                initMissOrderManager();
                return;
            }
            this.pendingAction = 6;
            this.missOrderHandler = handler;
            LOG.i(StringDecoderA.decode(new byte[]{}, 54), StringDecoderB.decode(new byte[]{}, 171));
        }
    }

    /**
     * Does nothing without a fill callback. parseBoolean accepts "true" in any letter case as
     * status 1; any other string, or null, gives status 2.
     */
    public void onRealNameCheck(String status, String realNameStatus) {
        LOG.d(StringDecoderA.decode(new byte[]{}, 183), StringDecoderB.decode(new byte[]{}, 113) + status + StringDecoderA.decode(new byte[]{}, 246) + realNameStatus);
        if (this.realNameFillCallback != null) {
            if (realNameStatus != null) {
                if (Boolean.parseBoolean(realNameStatus)) {
                    notifyRealNameStatus(1);
                } else {
                    notifyRealNameStatus(2);
                }
            } else {
                notifyRealNameStatus(2);
            }
        }
    }

    /**
     * The info is logged through its toString.
     */
    private void logPayInfo(VivoPayInfo info) {
        LOG.d(StringDecoderB.decode(new byte[]{}, 147), StringDecoderB.decode(new byte[]{}, 31) + info);
    }
}
