package com.vivo.sdkplugin.callback;

import android.content.Context;

import com.vivo.sdkplugin.info.PluginInfo;
import com.vivo.sdkplugin.info.PluginRegistry;
import com.vivo.unionsdk.account.UnionSdkCore;
import com.vivo.unionsdk.cmd.Callback;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.utils.Helpers;

/**
 * The answers of a service app of version 600 or later (login, pay, exit, real-name, missed orders and
 * game-center extras), one callback per answer, each handing its arguments to the SDK core's handler.
 * Their command numbers and argument names are the client's own: the service app's protocol is not held.
 */
public final class AnswerCallbacks {

    private AnswerCallbacks() {
    }

    // The order a pay answer is about; "fallback" tells that it is found by the game's order number.
    private static OrderResultInfo orderResult(Callback answer) {
        return new OrderResultInfo.Builder().transNo(answer.getParam("transNo"))
                .cpOrderNumber(answer.getParam("cpOrderNumber")).productPrice(answer.getParam("productPrice")).build();
    }

    private static boolean fallback(Callback answer) {
        return Boolean.parseBoolean(answer.getParam("fallback"));
    }

    /** Logged in: the account is registered for the game and reported to its account callbacks. */
    public static class Login extends Callback {
        public static final int KEY = 50204;

        public Login() {
            super(KEY);
        }

        @Override
        public void doExec(Context context, boolean success) {
            PluginInfo pluginInfo = new PluginInfo();
            pluginInfo.setDownloadUrl(getParam("userName"));
            pluginInfo.setPackageName(getParam("openId"));
            pluginInfo.setPluginName(getParam("authToken"));
            PluginRegistry.getInstance().registerPlugin(context.getPackageName(), pluginInfo, null);
            UnionSdkCore.getInstance().login(pluginInfo);
        }
    }

    /** Login cancelled. */
    public static class LoginCancel extends Callback {
        public static final int KEY = 50205;

        public LoginCancel() {
            super(KEY);
        }

        @Override
        public void doExec(Context context, boolean success) {
            UnionSdkCore.getInstance().requestLoginWithTag(getParam("reason"));
        }
    }

    /** Paid. */
    public static class PayResult extends Callback {
        public static final int KEY = 50206;

        public PayResult() {
            super(KEY);
        }

        @Override
        public void doExec(Context context, boolean success) {
            UnionSdkCore.getInstance().onPayResult(orderResult(this), fallback(this));
        }
    }

    /** Pay cancelled. */
    public static class PayCancelled extends Callback {
        public static final int KEY = 50207;

        public PayCancelled() {
            super(KEY);
        }

        @Override
        public void doExec(Context context, boolean success) {
            UnionSdkCore.getInstance().onPayCancelled(orderResult(this), Boolean.parseBoolean(getParam("sync")), fallback(this));
        }
    }

    /** Pay ended with a result code. */
    public static class PayResultWithCode extends Callback {
        public static final int KEY = 50208;

        public PayResultWithCode() {
            super(KEY);
        }

        @Override
        public void doExec(Context context, boolean success) {
            UnionSdkCore.getInstance().onPayResultWithCode(orderResult(this), getParam("code"), fallback(this));
        }
    }

    /** The service app's state behind JumpCommand 25 (ready, paused or to be recovered). */
    public static class SecretaryState extends Callback {
        public static final int KEY = 50209;

        public SecretaryState() {
            super(KEY);
        }

        @Override
        public void doExec(Context context, boolean success) {
            UnionSdkCore.getInstance().setSecretaryState(Boolean.parseBoolean(getParam("show")),
                    Boolean.parseBoolean(getParam("animate")), Helpers.stringToInt(getParam("priority"), 0));
        }
    }

    /** Exit confirmed. */
    public static class ExitConfirm extends Callback {
        public static final int KEY = 50210;

        public ExitConfirm() {
            super(KEY);
        }

        @Override
        public void doExec(Context context, boolean success) {
            UnionSdkCore.getInstance().onExitConfirm(getParam("label"));
        }
    }

    /** Exit cancelled. */
    public static class ExitCancel extends Callback {
        public static final int KEY = 50211;

        public ExitCancel() {
            super(KEY);
        }

        @Override
        public void doExec(Context context, boolean success) {
            UnionSdkCore.getInstance().onExitCancel(getParam("label"));
        }
    }

    /** Real-name info; an error code of -1 (or none) means the query failed. */
    public static class RealNameInfo extends Callback {
        public static final int KEY = 50212;

        public RealNameInfo() {
            super(KEY);
        }

        @Override
        public void doExec(Context context, boolean success) {
            UnionSdkCore.getInstance().onRealNameInfo(Boolean.parseBoolean(getParam("auth")),
                    Helpers.stringToInt(getParam("errorCode"), -1));
        }
    }

    /** Result of a sign pay. */
    public static class SignPayResult extends Callback {
        public static final int KEY = 50213;

        public SignPayResult() {
            super(KEY);
        }

        @Override
        public void doExec(Context context, boolean success) {
            UnionSdkCore.getInstance().onSignPayResult(getParam("state"), getParam("message"), getParam("cpAgreementNo"));
        }
    }

    /** Sign pay status (0 and 1 log the account out). */
    public static class SignPayStatus extends Callback {
        public static final int KEY = 50214;

        public SignPayStatus() {
            super(KEY);
        }

        @Override
        public void doExec(Context context, boolean success) {
            UnionSdkCore.getInstance().onSignPayStatus(Helpers.stringToInt(getParam("status"), -1));
        }
    }

    /** Community info. */
    public static class CommunityResult extends Callback {
        public static final int KEY = 50215;

        public CommunityResult() {
            super(KEY);
        }

        @Override
        public void doExec(Context context, boolean success) {
            UnionSdkCore.getInstance().onCommunityResult(Boolean.parseBoolean(getParam("success")), getParam("info"), getParam("extra"));
        }
    }

    /** Answer to a game command sent with sendCommand. */
    public static class CallbackResult extends Callback {
        public static final int KEY = 50216;

        public CallbackResult() {
            super(KEY);
        }

        @Override
        public void doExec(Context context, boolean success) {
            UnionSdkCore.getInstance().onCallbackResult(getParam("token"), getParam("code"), getParam("extra"));
        }
    }

    /** Vibration status. */
    public static class VibrateStatus extends Callback {
        public static final int KEY = 50217;

        public VibrateStatus() {
            super(KEY);
        }

        @Override
        public void doExec(Context context, boolean success) {
            UnionSdkCore.getInstance().onVibrateStatus(Helpers.stringToInt(getParam("status"), -1));
        }
    }

    /** Whether the secretary is enabled. */
    public static class SecretaryEnable extends Callback {
        public static final int KEY = 50218;

        public SecretaryEnable() {
            super(KEY);
        }

        @Override
        public void doExec(Context context, boolean success) {
            UnionSdkCore.getInstance().onSecretaryEnable(Boolean.parseBoolean(getParam("enabled")),
                    Helpers.stringToInt(getParam("errorCode"), -1));
        }
    }

    /** Missed orders (a JSON array under "orders"), handed to the game's MissOrderEventHandler. */
    public static class MissOrders extends Callback {
        public static final int KEY = 50219;

        public MissOrders() {
            super(KEY);
        }

        @Override
        public void doExec(Context context, boolean success) {
            UnionSdkCore.getInstance().updateLoginToken(getParam("orders"));
        }
    }
}
