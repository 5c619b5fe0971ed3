/*
 * Process-wide singleton that links the SDK client to the service app through AIDL. Outgoing
 * commands go through sendCommandToServer, which needs onInvokerChanged to have supplied a
 * RemoteServiceClient with a bound AIDL service. Incoming commands arrive at
 * onReceiveServerCommand, which looks up a factory by command key, builds a new Callback, parses
 * its JSON parameters and runs doExec, switching to the main thread for remote calls that arrive
 * off it. init must run first, or received callbacks get a null context.
 */
package com.vivo.unionsdk.cmd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseArray;

import com.vivo.plugin.aidl.ExecuteServiceAIDL;
import com.vivo.sdkplugin.callback.AnswerCallbacks;
import com.vivo.sdkplugin.callback.PayInfoCallback;
import com.vivo.sdkplugin.callback.ResultCallback;
import com.vivo.unionsdk.login.BaseRemoteClient;
import com.vivo.unionsdk.login.RemoteServiceClient;
import com.vivo.unionsdk.utils.LOG;

/**
 * 命令总线的客户端：把命令经 AIDL 发给服务应用，并执行服务应用回调过来的命令
 */
public class CommandClient {

    private static final String TAG = "CommandClient";

    /** 服务端协议版本 */
    public static final int SDK_VERSION = 4771;

    /** 回调命令工厂，按命令号登记 */
    public interface CallbackFactory {
        Callback create();
    }

    private static CommandClient instance;

    /**
     * Maps each command key to the factory for its Callback; registering the same key again
     * replaces the earlier factory.
     */
    private final SparseArray<CallbackFactory> callbacks = new SparseArray<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    /**
     * Current connection; only a RemoteServiceClient gives an AIDL service, so null or any other
     * subtype means commands cannot be sent directly.
     */
    private BaseRemoteClient invoker;

    private CommandClient() {
        // Each factory returns a new Callback for every received command, so parsed parameters are
        // never shared between two deliveries.
        registerCallback(50202, new CallbackFactory() {
            @Override
            public Callback create() {
                return new ResultCallback();
            }
        });
        registerCallback(50203, new CallbackFactory() {
            @Override
            public Callback create() {
                return new PayInfoCallback();
            }
        });
        // 版本 600 及以上的服务应用经这些回调命令送回结果
        registerCallback(AnswerCallbacks.Login.KEY, AnswerCallbacks.Login::new);
        registerCallback(AnswerCallbacks.LoginCancel.KEY, AnswerCallbacks.LoginCancel::new);
        registerCallback(AnswerCallbacks.PayResult.KEY, AnswerCallbacks.PayResult::new);
        registerCallback(AnswerCallbacks.PayCancelled.KEY, AnswerCallbacks.PayCancelled::new);
        registerCallback(AnswerCallbacks.PayResultWithCode.KEY, AnswerCallbacks.PayResultWithCode::new);
        registerCallback(AnswerCallbacks.SecretaryState.KEY, AnswerCallbacks.SecretaryState::new);
        registerCallback(AnswerCallbacks.ExitConfirm.KEY, AnswerCallbacks.ExitConfirm::new);
        registerCallback(AnswerCallbacks.ExitCancel.KEY, AnswerCallbacks.ExitCancel::new);
        registerCallback(AnswerCallbacks.RealNameInfo.KEY, AnswerCallbacks.RealNameInfo::new);
        registerCallback(AnswerCallbacks.SignPayResult.KEY, AnswerCallbacks.SignPayResult::new);
        registerCallback(AnswerCallbacks.SignPayStatus.KEY, AnswerCallbacks.SignPayStatus::new);
        registerCallback(AnswerCallbacks.CommunityResult.KEY, AnswerCallbacks.CommunityResult::new);
        registerCallback(AnswerCallbacks.CallbackResult.KEY, AnswerCallbacks.CallbackResult::new);
        registerCallback(AnswerCallbacks.VibrateStatus.KEY, AnswerCallbacks.VibrateStatus::new);
        registerCallback(AnswerCallbacks.SecretaryEnable.KEY, AnswerCallbacks.SecretaryEnable::new);
        registerCallback(AnswerCallbacks.MissOrders.KEY, AnswerCallbacks.MissOrders::new);
    }

    public static synchronized CommandClient getInstance() {
        if (instance == null) {
            instance = new CommandClient();
        }
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context rather than the argument, so an Activity passed in is not
        // held; a null argument throws here.
        this.context = context.getApplicationContext();
    }

    public void registerCallback(int commandKey, CallbackFactory factory) {
        callbacks.put(commandKey, factory);
    }

    /** 切换发命令用的远程连接 */
    public void onInvokerChanged(BaseRemoteClient invoker) {
        this.invoker = invoker;
    }

    private ExecuteServiceAIDL service() {
        // Null when no invoker is set or the invoker is another BaseRemoteClient subtype.
        if (invoker instanceof RemoteServiceClient) {
            return ((RemoteServiceClient) invoker).getAidlService();
        }
        return null;
    }

    /**
     * 发送命令；服务未连上时交给远程连接排队并重连
     *
     * @return 命令已交给服务时为 true
     */
    public boolean sendCommandToServer(String packageName, BaseCommand command) {
        if (command == null) {
            return false;
        }
        ExecuteServiceAIDL service = service();
        if (service == null) {
            LOG.i(TAG, "service not connected, queue " + command);
            // With no service bound, the command is handed to the RemoteServiceClient to queue,
            // yet false is still returned because nothing has reached the service; with any other
            // invoker the command is not sent anywhere.
            if (invoker instanceof RemoteServiceClient) {
                ((RemoteServiceClient) invoker).executeCommand(command);
            }
            return false;
        }
        try {
            // Sends the key, the JSON parameters, the caller's package and SDK_VERSION 4771; a
            // RemoteException, for example from a dead binder, is logged and turned into false.
            service.doCommand(command.getCommandKey(), command.getJsonArg(), packageName, SDK_VERSION);
            return true;
        } catch (RemoteException e) {
            LOG.e(TAG, "send " + command + " failed", e);
            return false;
        }
    }

    /** 服务应用是否具备某项能力；未连上时为 false */
    public boolean checkApkAbility(String ability) {
        ExecuteServiceAIDL service = service();
        if (service == null) {
            return false;
        }
        try {
            // Passes the host package name, or null if init never ran, plus a null third argument.
            return service.checkApkAbility(context == null ? null : context.getPackageName(), ability, null);
        } catch (RemoteException e) {
            LOG.e(TAG, "checkApkAbility failed", e);
            return false;
        }
    }

    /**
     * 执行服务应用回调过来的命令；未登记的命令号忽略。来自服务应用的命令在主线程执行
     *
     * @return 找到并执行了命令时为 true
     */
    public boolean onReceiveServerCommand(int commandKey, String jsonParams, boolean fromRemote) {
        CallbackFactory factory = callbacks.get(commandKey);
        if (factory == null) {
            LOG.w(TAG, "unknown callback " + commandKey);
            return false;
        }
        final Callback callback = factory.create();
        // Parsing happens on the calling thread before any post, so the callback already holds its
        // parameters when doExec runs.
        callback.parseJsonArg(jsonParams);
        // Only remote calls arriving off the main looper are posted; local calls and calls already
        // on the main thread run at once. The success flag only tests jsonParams for null, so an
        // unparseable non-null string still gives true with an empty parameter map.
        if (fromRemote && Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> callback.doExec(context, jsonParams != null));
        } else {
            callback.doExec(context, jsonParams != null);
        }
        // True means the command was dispatched, not that doExec has finished, since a posted
        // callback runs later.
        return true;
    }
}
