/*
 * Manages a bound connection from the host app to a plugin's AIDL service and routes that
 * service's callbacks back into UnionSdkCore. connect() may launch the plugin activity first, then
 * binds after a 100 ms delay. A failed bind goes through connectWithRetry, which makes up to three
 * bind attempts before reporting code 3 to the listener. When the binding arrives, the service
 * connection registers either the legacy callback set or a command client, depending on
 * versionCode. After a disconnect, the next binding resends a reconnect command, a login-state
 * restore command and any pending command, and binder callbacks are reposted to the main looper
 * before they reach UnionSdkCore or PluginRegistry.
 */
package com.vivo.unionsdk.login;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import com.vivo.plugin.aidl.ExecuteServiceAIDL;
import com.vivo.plugin.aidl.IAccountCallBack;
import com.vivo.plugin.aidl.IClient;
import com.vivo.plugin.aidl.IPayAndRechargeCallBack;
import com.vivo.plugin.aidl.ISinglePayCallBack;
import com.vivo.sdkplugin.info.PluginInfo;
import com.vivo.sdkplugin.info.PluginRegistry;
import com.vivo.unionsdk.account.UnionSdkCore;
import com.vivo.unionsdk.cmd.BaseCommand;
import com.vivo.unionsdk.cmd.ClientReconnectRemoteCommand;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.RestoreLoginStateCommand;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

/**
 * Binds to the plugin's AIDL service, registers the callbacks and forwards commands to it.
 */
public class RemoteServiceClient extends BaseRemoteClient {
    /**
     * Set only after startActivity succeeds, so connectWithRetry starts the activity at most once
     * per retry chain; it is cleared when a chain ends by success or after its attempts run out.
     */
    private boolean pluginActivityLaunched = false;
    /**
     * Null until onServiceConnected runs, and null again after onServiceDisconnected;
     * getAidlService and registerClient read it directly.
     */
    private ExecuteServiceAIDL aidlService;
    /**
     * Plugin version code, fixed at construction; the thresholds 600 and 620 select the
     * registration protocol and the legacy flag.
     */
    private int versionCode = 0;
    /**
     * True from a disconnect until the next successful registration; it selects the restore branch
     * in onServiceConnected instead of notifying the listener.
     */
    private boolean reconnecting = false;
    /**
     * Holds the last command given to executeCommand; a later call replaces an unsent one, and it
     * is cleared once sent.
     */
    private BaseCommand pendingCommand = null;
    /**
     * Counts bind attempts in the current retry chain and is reset to zero on success or after the
     * third failure.
     */
    private int retryCount = 0;
    private Handler mainHandler;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // ServiceConnection callbacks run on the main thread; this wraps the raw binder in the
            // generated proxy.
            aidlService = ExecuteServiceAIDL.Stub.asInterface(service);
            try {
                // Plugins below 600 take the callbacks directly; newer ones register a client.
                if (versionCode < 600) {
                    // Example: versionCode 599 takes this path and passes the three callback stubs
                    // plus the current screen orientation, while 600 or higher uses registerClient
                    // below.
                    aidlService.registerCallBack(context.getPackageName(), accountCallBack,
                            payCallBack, context.getResources().getConfiguration().orientation, singlePayCallBack);
                } else {
                    aidlService.registerClient(
                            clientCallback, context.getPackageName(),
                            clientVersion, callerVersion,
                            CommandClient.SDK_VERSION);

                    // Passes a new Binder object owned by this process, together with the host
                    // package name.
                    aidlService.registerProcessDeath(
                            new Binder(),
                            context.getPackageName());
                }
            } catch (RemoteException e) {
                // On a failed registration the client rebinds through connectWithRetry and returns
                // early, so reconnecting keeps its value and the listener is not told of success.
                LOG.e(StringDecoderA.decode(new byte[]{}, 174),
                        StringDecoderB.decode(new byte[]{}, 183) + pluginActivityLaunched + StringDecoderA.decode(new byte[]{}, 98) + retryCount);
                connectWithRetry();
                e.printStackTrace();
                return;
            }

            LOG.i(StringDecoderB.decode(new byte[]{}, 172),
                    StringDecoderA.decode(new byte[]{}, 249) + reconnecting);

            // On the first connection the listener gets success code 0; after a disconnect it is
            // not called again, and server-side state is rebuilt instead.
            if (!reconnecting) {
                listener.onResult(0);
            } else {

                // Sent before the restore and pending commands, so that order is kept on the
                // command channel.
                CommandClient.getInstance().sendCommandToServer(
                        context.getPackageName(),
                        new ClientReconnectRemoteCommand());
                // Looks up the plugin registered for the host package; if none is found, only the
                // reconnect and pending commands are sent.
                PluginInfo currentPlugin = PluginRegistry.getInstance().getPluginByPackage(context.getPackageName());
                if (currentPlugin != null) {
                    LOG.d(StringDecoderA.decode(new byte[]{}, 195),
                            StringDecoderA.decode(new byte[]{}, 131) + currentPlugin.getPackageName());
                    RestoreLoginStateCommand restoreLoginStateCommand = new RestoreLoginStateCommand();
                    restoreLoginStateCommand.setCommandPrams(currentPlugin);
                    // If there is a parent plugin, its state is restored as well.
                    if (currentPlugin.hasPluginPackage()) {
                        // The parent is looked up by the id that getPluginPackage returns; if no
                        // parent is found, the command carries only the child plugin.
                        PluginInfo currentParentPlugin = PluginRegistry.getInstance().getPluginById(currentPlugin.getPluginPackage());
                        if (currentParentPlugin != null) {
                            LOG.d(StringDecoderA.decode(new byte[]{}, 23),
                                    StringDecoderB.decode(new byte[]{}, 148) + currentParentPlugin.getPackageName());
                            restoreLoginStateCommand.addParentParam(currentParentPlugin);
                        }
                    }
                    CommandClient.getInstance().sendCommandToServer(context.getPackageName(), restoreLoginStateCommand);
                }

                // Resend the command that was queued before reconnecting.
                if (pendingCommand != null) {
                    // Example: a command passed to executeCommand while disconnected is sent here
                    // after the restore command, then cleared so a later reconnect does not resend
                    // it.
                    CommandClient.getInstance().sendCommandToServer(context.getPackageName(), pendingCommand);
                    pendingCommand = null;
                }
            }

            // Cleared only after a successful registration, so the next bind after a failed
            // registration still takes the restore path.
            reconnecting = false;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LOG.i(StringDecoderA.decode(new byte[]{}, 78),
                    StringDecoderA.decode(new byte[]{}, 248) + name);
            // Dropping the proxy makes getAidlService return null until the service connects
            // again.
            aidlService = null;
            // Marks the next onServiceConnected as a reconnect; no rebind is started here.
            reconnecting = true;

            UnionSdkCore.getInstance().onRemoteDisconnected();
        }
    };

    /**
     * Used only by the protocol for version 600 and above; it forwards each server callback id and
     * payload to CommandClient, with true as the third argument.
     */
    private IClient clientCallback = new IClient.Stub() {
        @Override
        public void doCommandCallback(int callbackId, String callbackParams) {
            CommandClient.getInstance().onReceiveServerCommand(
                    callbackId,
                    callbackParams,
                    true);
        }
    };

    /**
     * Legacy callbacks; each method runs on a binder thread, so the real work is posted to
     * mainHandler.
     */
    private IAccountCallBack accountCallBack = new IAccountCallBack.Stub() {
        @Override
        public void loginResult(String downloadUrl, String packageName, String activityName) {
            LOG.i(StringDecoderB.decode(new byte[]{}, 54),
                    StringDecoderB.decode(new byte[]{}, 173));

            // Builds a plugin descriptor from the three strings the service sends; the activity
            // name is stored as the plugin name.
            PluginInfo pluginInfo = new PluginInfo();
            pluginInfo.setDownloadUrl(downloadUrl);
            pluginInfo.setPackageName(packageName);
            pluginInfo.setPluginName(activityName);

            // Register and perform the login
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Registration and login run in one runnable, in this order, on the main
                    // thread.
                    PluginRegistry.getInstance().registerPlugin(context.getPackageName(), pluginInfo, null);
                    UnionSdkCore.getInstance().login(pluginInfo);
                }
            });
        }

        @Override
        public void loginCancel() {
            LOG.i(StringDecoderB.decode(new byte[]{}, 80),
                    StringDecoderA.decode(new byte[]{}, 204));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Both cancel paths retry login through requestLoginWithTag with a fixed tag;
                    // only the tag argument differs between them.
                    UnionSdkCore.getInstance().requestLoginWithTag(
                            StringDecoderA.decode(new byte[]{}, 187));
                }
            });
        }

        @Override
        public void updateCancel() {
            LOG.i(StringDecoderA.decode(new byte[]{}, 212),
                    StringDecoderB.decode(new byte[]{}, 79));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    UnionSdkCore.getInstance().requestLoginWithTag(
                            StringDecoderA.decode(new byte[]{}, 82));
                }
            });
        }
    };

    /**
     * Legacy pay and recharge results share one mapping: success goes to onPayResult, one fixed
     * error code goes to onPayCancelled, and any other code goes to onPayResultWithCode.
     */
    private IPayAndRechargeCallBack payCallBack = new IPayAndRechargeCallBack.Stub() {
        @Override
        public void payResult(String transNo, boolean isSuccess, String errorCode, String expflag, String message) {
            LOG.i(StringDecoderA.decode(new byte[]{}, 11),
                    StringDecoderB.decode(new byte[]{}, 225) + transNo + StringDecoderB.decode(new byte[]{}, 107) + errorCode);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Only the transaction number is carried into the result; expflag and message
                    // are not used.
                    OrderResultInfo result = new OrderResultInfo.Builder().transNo(transNo).build();
                    if (isSuccess) {
                        UnionSdkCore.getInstance().onPayResult(result, false);
                    } else {
                        // The constant is the receiver of equals, so a null errorCode falls
                        // through to onPayResultWithCode instead of throwing.
                        if (StringDecoderA.decode(new byte[]{}, 191).equals(errorCode)) {
                            UnionSdkCore.getInstance().onPayCancelled(result, false, false);
                        } else {
                            UnionSdkCore.getInstance().onPayResultWithCode(result, errorCode, false);
                        }
                    }
                }
            });
        }

        @Override
        public void rechargeResult(String orderNo, boolean isSuccess, String errorCode, String expflag, String message) {
            LOG.i(StringDecoderA.decode(new byte[]{}, 35),
                    StringDecoderA.decode(new byte[]{}, 251) + errorCode);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The order number is stored in the transNo field, so recharges reach
                    // UnionSdkCore in the same shape as payments.
                    OrderResultInfo result = new OrderResultInfo.Builder().transNo(orderNo).build();
                    if (isSuccess) {
                        UnionSdkCore.getInstance().onPayResult(result, false);
                    } else {
                        if (StringDecoderB.decode(new byte[]{}, 133).equals(errorCode)) {
                            UnionSdkCore.getInstance().onPayCancelled(result, false, false);
                        } else {
                            UnionSdkCore.getInstance().onPayResultWithCode(result, errorCode, false);
                        }
                    }
                }
            });
        }
    };

    /**
     * Registered under the legacy protocol alongside payCallBack and mapped the same way, but
     * compared against its own constant.
     */
    private ISinglePayCallBack singlePayCallBack = new ISinglePayCallBack.Stub() {
        @Override
        public void payResult(String transNo, boolean isSuccess, String errorCode, String expflag, String message) {
            LOG.i(StringDecoderA.decode(new byte[]{}, 180),
                    StringDecoderB.decode(new byte[]{}, 170) + transNo + StringDecoderB.decode(new byte[]{}, 126) + errorCode);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    OrderResultInfo result = new OrderResultInfo.Builder().transNo(transNo).build();
                    if (isSuccess) {
                        UnionSdkCore.getInstance().onPayResult(result, false);
                    } else {
                        if (StringDecoderA.decode(new byte[]{}, 177).equals(errorCode)) {
                            UnionSdkCore.getInstance().onPayCancelled(result, false, false);
                        } else {
                            UnionSdkCore.getInstance().onPayResultWithCode(result, errorCode, false);
                        }
                    }
                }
            });
        }
    };

    /**
     * The context, clientVersion and listener go to BaseRemoteClient; versionCode stays here and
     * selects the protocol.
     */
    public RemoteServiceClient(Context context,
                               String targetPackageName, int clientVersion, int versionCode,
                               RemoteClientListener listener) {
        super(context, targetPackageName, clientVersion, listener);
        this.versionCode = versionCode;
        // Bound to the main looper, so binder-thread callbacks and delayed binds run on the main
        // thread.
        this.mainHandler = new Handler(context.getMainLooper());
    }

    /**
     * Checks whether the plugin version code is below 620.
     *
     * @return True if it's legacy, otherwise false.
     */
    public boolean isLegacySdk() {
        // Example: versionCode 610 counts as legacy here, yet it uses the newer registration,
        // because that switch is at 600.
        return versionCode < 620;
    }

    /**
     * Connects to the plugin: on non-vivo devices the plugin activity is started first,
     * and after 100 milliseconds the plugin service is bound.
     */
    @Override
    public void connect() {
        LOG.init(LOG.LopPrefix.SDKTOAPK);

        // On non-vivo devices, start the plugin activity first.
        if (!Helpers.isVivoMobile()) {
            startPluginActivity();
        }

        // The bind waits 100 ms after the optional activity start; a failed bind enters
        // connectWithRetry only while retryCount is below 3.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean bindResult = bindPluginService();
                LOG.i(StringDecoderA.decode(new byte[]{}, 149),
                        StringDecoderA.decode(new byte[]{}, 59) + versionCode + StringDecoderA.decode(new byte[]{}, 153) + bindResult);
                if (!bindResult && retryCount < 3) {
                    connectWithRetry();
                }
            }
        }, 100);
    }

    /**
     * Retrieves the plugin's version code.
     *
     * @return The version.
     */
    public int getVersionCode() {
        return versionCode;
    }

    /**
     * Gets the bound AIDL service.
     *
     * @return The AIDL service interface, or null if not connected.
     */
    public ExecuteServiceAIDL getAidlService() {
        return aidlService;
    }

    /**
     * Checks whether the plugin version code is below 600.
     *
     * @return True if the version code is under 600, otherwise false.
     */
    public boolean isOldProtocol() {
        return versionCode < 600;
    }

    /**
     * Stores the command as pending and starts a bind chain; the command itself is sent from
     * onServiceConnected in the reconnect branch.
     */
    public void executeCommand(BaseCommand cmd) {
        LOG.i(StringDecoderB.decode(new byte[]{}, 187),
                StringDecoderA.decode(new byte[]{}, 250) + cmd);
        pendingCommand = cmd;
        connectWithRetry();
    }

    /**
     * Records the new caller version and re-registers over the current binding; with no binding,
     * aidlService is null and the exception is logged rather than rethrown, while callerVersion
     * stays updated.
     */
    public void registerClient(int currentVersion) {
        try {
            this.callerVersion = currentVersion;
            aidlService.registerClient(
                    clientCallback, context.getPackageName(),
                    clientVersion, currentVersion,
                    CommandClient.SDK_VERSION);
        } catch (Exception e) {
            LOG.e(StringDecoderA.decode(new byte[]{}, 94),
                    StringDecoderB.decode(new byte[]{}, 241) + e);
        }
    }

    private boolean bindPluginService() {
        Intent pluginIntent = new Intent(StringDecoderA.decode(new byte[]{}, 100));
        pluginIntent.setPackage(StringDecoderA.decode(new byte[]{}, 69));
        pluginIntent.setComponent(
                new ComponentName(StringDecoderB.decode(new byte[]{}, 231),
                        StringDecoderB.decode(new byte[]{}, 96)));
        // BIND_AUTO_CREATE starts the service if needed; a false return means the system could not
        // bind, and the callers use it to drive retries.
        return context.bindService(pluginIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void startPluginActivity() {
        try {
            Intent pluginActivityIntent = new Intent();
            pluginActivityIntent.setComponent(
                    new ComponentName(StringDecoderA.decode(new byte[]{}, 76),
                            StringDecoderA.decode(new byte[]{}, 153)));
            // NEW_TASK is required when the context is not an Activity.
            pluginActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(pluginActivityIntent);
            // Set only when startActivity did not throw, so a failed start is tried again on the
            // next retry.
            pluginActivityLaunched = true;
        } catch (Exception e) {
            LOG.e(StringDecoderB.decode(new byte[]{}, 46),
                    StringDecoderB.decode(new byte[]{}, 29));
        }
    }

    /**
     * Example: starting at retryCount 0 with every bind failing, the count goes 1, 2, 3 over three
     * recursive calls; at 3 the chain stops, resets both fields and reports code 3, while a
     * success at any step resets them and returns.
     */
    private void connectWithRetry() {
        if (!pluginActivityLaunched) {
            startPluginActivity();
        }
        retryCount++;
        if (bindPluginService()) {
            // A true bind result only means the request was accepted; the connection itself
            // arrives later in serviceConnection.
            pluginActivityLaunched = false;
            retryCount = 0;
            return;
        }
        if (retryCount < 3) {
            connectWithRetry();
        } else {
            pluginActivityLaunched = false;
            retryCount = 0;
            if (listener != null) {
                listener.onResult(3);
            }
        }
    }
}
