/*
 * Starts three kinds of pay flow and decides, from an installed package's version code,
 * Helpers.isVivoMobile() and cached remote settings, whether to hand the flow to a client app or
 * let the caller carry on. startPay, startPayWithCallback and routePay each reset state and then
 * record the request: the activity, pay info, callback and payType. They then send a jump command,
 * open a client page or call finishPay. finishPay, onPayStateChanged and onResumeCheck later
 * either replay the recorded request through UnionSdkCore (dispatchPayResult) or report a failure
 * result (finishWithResult), and both paths end in resetState. The stored payType decides which
 * request is replayed, so a start method must record one before these completion paths can do
 * anything.
 */
package com.vivo.unionsdk.account;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.vivo.unionsdk.SdkHelper;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.JumpCommand;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.login.RemoteServiceClient;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.refresh.RefreshManager;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

/**
 * 支付启动控制器
 * 负责处理支付流程的启动，包括版本检查、跳转指令发送等
 */
class PayLauncher {
    /**
     * Holds the application context rather than the passed one, so version lookups, toasts and the
     * package name still work after the activity is gone.
     */
    private final Context appContext;

    /**
     * Activity of the current flow; resetState clears it, and while it is null dispatchPayResult
     * and finishPay only log.
     */
    private Activity activity;
    /**
     * Records which start method set up the flow: 0 startPay, 1 startPayWithCallback, 2 routePay,
     * -1 none. Any other value makes the switches in dispatchPayResult and finishWithResult do
     * nothing.
     */
    private int payType = -1;
    private VivoPayInfo payInfo;
    private VivoPayCallback callback;
    /**
     * Set only by routePay from its orientation argument, and passed to startPayFlow on replay.
     */
    private int payMode = -1;

    // 支付流程标志
    private boolean payInProgress = false;
    /**
     * launchPending guards startPay against a second start and payInProgress guards
     * startPayWithCallback; finishWithResult clears each for its own payType, and
     * resetPendingFlags clears both.
     */
    private boolean launchPending = false;
    /**
     * Set when the flow is paused so that onResumeCheck replays the request; each start method
     * clears it.
     */
    private boolean resultPending = false;

    public PayLauncher(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * 重置支付相关状态
     */
    public void resetState() {
        payType = -1;
        payInfo = null;
        callback = null;
        payMode = -1;
        activity = null;
        // The pending guards are cleared here only when this version code is zero or below, so
        // otherwise they stay set until finishWithResult or resetPendingFlags clears them.
        if (Helpers.getAppVersionCode(appContext, StringDecoderB.decode(new byte[]{}, 96)) <= 0) {
            resetPendingFlags();
        }
    }

    /**
     * 重置支付流程标志
     */
    public void resetPendingFlags() {
        launchPending = false;
        payInProgress = false;
    }

    /**
     * 启动充值流程（A类型支付）
     */
    public boolean startPay(Activity activity, int flags) {
        LOG.i(StringDecoderA.decode(new byte[]{}, 11), StringDecoderA.decode(new byte[]{}, 143) + flags + StringDecoderB.decode(new byte[]{}, 51) + activity);
        // resetState runs before the launchPending check, so even a rejected duplicate call clears
        // the recorded request.
        resetState();
        resultPending = false;

        // A start that is already pending returns true without recording anything new.
        if (launchPending) {
            return true;
        }

        // Old versions with Helpers.isVivoMobile() true also return true, before launchPending is
        // set.
        if (isLegacyVivoMobile()) {
            return true;
        }

        launchPending = true;
        payType = 0;

        this.activity = activity;

        int vivoMinVersion = Helpers.getAppVersionCode(appContext, StringDecoderB.decode(new byte[]{}, 22));
        // The cached remote minimum and the switch that enforces it default to empty; an empty or
        // unparsable value leaves remoteMinVersion at -1, which any version of 0 or more passes.
        String remoteVersionStr = RefreshManager.getInstance().getCachedValue(StringDecoderA.decode(new byte[]{}, 113), "");
        boolean checkRemoteVerifyingChain = Boolean.parseBoolean(RefreshManager.getInstance().getCachedValue(StringDecoderB.decode(new byte[]{}, 22), ""));
        int remoteMinVersion = -1;

        if (!TextUtils.isEmpty(remoteVersionStr)) {
            try {
                remoteMinVersion = Integer.parseInt(remoteVersionStr);
            } catch (Exception e) {
                LOG.e(StringDecoderA.decode(new byte[]{}, 194), StringDecoderB.decode(new byte[]{}, 71), e);
            }
        }
        // useBigGame needs all of: version >= 0; version >= 9 when flags is 0; version >= 600 when
        // flags is 2; off vivo devices, version >= 600 and, when the remote switch is on, version
        // >= remoteMinVersion. Example: a non-vivo device with version 700, remote minimum 800 and
        // the switch on fails, but with the switch off it passes.
        boolean useBigGame = vivoMinVersion >= 0 && (flags != 0 || vivoMinVersion >= 9) && (flags != 2 || vivoMinVersion >= 600) && (Helpers.isVivoMobile() || vivoMinVersion >= 600)
                && (Helpers.isVivoMobile() || vivoMinVersion >= remoteMinVersion || !checkRemoteVerifyingChain);
        if (!useBigGame) {
            // finishPay(0, true) opens the client page, or reports failure through
            // finishWithResult if the activity is finishing.
            this.finishPay(0, true);

            LOG.i(StringDecoderA.decode(new byte[]{}, 163), StringDecoderB.decode(new byte[]{}, 49));
            return false;
        }
        // Only reachable when Helpers.isVivoMobile() is true, because elsewhere useBigGame needs
        // 600 or more; returns true without sending anything.
        if (vivoMinVersion < 600) {
            LOG.i(StringDecoderA.decode(new byte[]{}, 65), StringDecoderB.decode(new byte[]{}, 0));
            return true;
        }
        if (vivoMinVersion >= 600) {
            LOG.i(StringDecoderA.decode(new byte[]{}, 236), StringDecoderB.decode(new byte[]{}, 144));
            // Versions of 600 or more get the jump command and a return of false.
            this.sendJumpCommand(activity);
        }

        return false;
    }

    /**
     * 检查vivo版本是否满足最低要求
     */
    public boolean checkPayVersionLow(Activity activity) {
        // Stores the activity so finishPay has one to jump from; the version is read through the
        // activity, and below 3370 the flow is finished and false is returned.
        this.activity = activity;
        int vivoMinVersion = Helpers.getAppVersionCode(activity, StringDecoderA.decode(new byte[]{}, 19));
        if (vivoMinVersion < 3370) {
            this.finishPay(0, true);
            return false;
        }
        return true;
    }

    public boolean supportsAbilityA() {
        // Asks CommandClient whether the client app reports the capability named by this decoded
        // key.
        return CommandClient.getInstance().checkApkAbility(StringDecoderB.decode(new byte[]{}, 213));
    }

    /**
     * 检查并分发挂起的支付结果
     */
    public void onResumeCheck() {
        // Replays the request only if a pause set resultPending, then clears the flag so a second
        // resume does nothing.
        LOG.i(StringDecoderB.decode(new byte[]{}, 131),
                StringDecoderB.decode(new byte[]{}, 244) + payType
                        + StringDecoderA.decode(new byte[]{}, 191) + resultPending);
        if (resultPending) {
            dispatchPayResult();
        }
        resultPending = false;
    }

    /**
     * 向服务端发送跳转指令
     */
    private void sendJumpCommand(Activity activity) {
        // Command code 25 with no extra data, sent to the server under the activity's package
        // name.
        JumpCommand jumpCommand = new JumpCommand(activity, 25, null);
        CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), jumpCommand);
    }

    private void dispatchPayResult() {
        LOG.i(StringDecoderA.decode(new byte[]{}, 25), StringDecoderA.decode(new byte[]{}, 248) + payType);
        // A null activity also occurs when the request was already replayed, because resetState
        // clears it.
        if (activity == null) {
            LOG.e(StringDecoderA.decode(new byte[]{}, 228), StringDecoderA.decode(new byte[]{}, 83));
            return;
        }
        // Replays the original request: payType 0 calls checkLoginAndJump, 1 calls startPay with
        // the stored info and callback, and 2 calls startPayFlow, which also gets payMode.
        switch (payType) {
            case 0:
                UnionSdkCore.getInstance().checkLoginAndJump(activity);
                break;
            case 1:
                UnionSdkCore.getInstance().startPay(activity, payInfo, callback);
                break;
            case 2:
                UnionSdkCore.getInstance().startPayFlow(activity, payInfo, callback, payMode);
                break;
        }
        // Clears the request afterward, so a second dispatch stops at the null-activity check.
        resetState();
    }

    /**
     * 启动带回调的支付流程（B类型支付）
     */
    public boolean startPayWithCallback(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback, int mode) {
        // Uses the same order as startPay, resetting before the guard check, with payInProgress as
        // the guard.
        resetState();
        resultPending = false;
        if (payInProgress) {
            return true;
        }
        // Mode 0 with Helpers.isVivoMobile() true and a version from 9 to 599 returns true before
        // payInProgress is set.
        if (isLegacyVivoMobile(mode)) {
            return true;
        }
        payInProgress = true;
        payType = 1;

        this.activity = activity;
        this.payInfo = payInfo;
        this.callback = callback;

        int vivoMinVersion = Helpers.getAppVersionCode(appContext, StringDecoderA.decode(new byte[]{}, 174));
        String remoteVersionStr = StringDecoderB.decode(new byte[]{}, 162);
        remoteVersionStr = RefreshManager.getInstance().getCachedValue(remoteVersionStr, "");
        boolean checkRemoteVerifyingChain = Boolean.parseBoolean(RefreshManager.getInstance().getCachedValue(StringDecoderA.decode(new byte[]{}, 190), ""));
        int remoteMinVersion = -1;

        if (!TextUtils.isEmpty(remoteVersionStr)) {
            try {
                remoteMinVersion = Integer.parseInt(remoteVersionStr);
            } catch (Exception e) {
                LOG.e(StringDecoderA.decode(new byte[]{}, 24), StringDecoderB.decode(new byte[]{}, 145), e);
            }
        }

        // Precedence reads this as payInfo present and either (an order number and version under
        // 1800) or (withhold pay and version under 2110). Example: an order number with version
        // 1500 finishes the flow and returns false without evaluating useBigGame.
        if (payInfo != null && (!TextUtils.isEmpty(payInfo.getCpOrderNo()) && vivoMinVersion < 1800
                || payInfo.isWithHoldPay() && vivoMinVersion < 2110)) {
            this.finishPay(0, true);
        } else {
            // Same conditions as in startPay, with mode taking the place of flags.
            boolean useBigGame = vivoMinVersion >= 0 && (mode != 0 || vivoMinVersion  >= 9) && (mode != 2 || vivoMinVersion >= 600) && (Helpers.isVivoMobile() || vivoMinVersion >= 600)
                    && (Helpers.isVivoMobile() || vivoMinVersion >= remoteMinVersion || !checkRemoteVerifyingChain);
            if (!useBigGame) {
                this.finishPay(0, true);

                LOG.i(StringDecoderB.decode(new byte[]{}, 43), StringDecoderA.decode(new byte[]{}, 2));
                return false;
            }
            if (vivoMinVersion < 600) {
                LOG.i(StringDecoderB.decode(new byte[]{}, 188), StringDecoderA.decode(new byte[]{}, 133));
                return true;
            }
            if (vivoMinVersion >= 600) {
                LOG.i(StringDecoderB.decode(new byte[]{}, 227), StringDecoderB.decode(new byte[]{}, 2));
                this.sendJumpCommand(activity);
            }
        }
        return false;
    }

    /**
     * 检查vivo版本是否满足最低支付要求
     */
    public boolean checkPayVersionHigh(Activity activity) {
        // Works like checkPayVersionLow, but with a threshold of 4200.
        this.activity = activity;
        int vivoMinVersion = Helpers.getAppVersionCode(activity, StringDecoderA.decode(new byte[]{}, 6));
        if (vivoMinVersion < 4200) {
            this.finishPay(0, true);
            return false;
        }
        return true;
    }

    /**
     * 检查应用版本是否满足支付要求
     *
     * @param appContext Context
     * @return 是否满足要求
     */
    public boolean isSupportedAppVersion(Context appContext) {
        // The parameter shadows the field, so the version is read through the caller's context;
        // the result is true from 5320 up.
        int vivoMinVersion = Helpers.getAppVersionCode(appContext, StringDecoderA.decode(new byte[]{}, 135));
        return vivoMinVersion >= 5320;
    }

    /**
     * 根据版本和开关决定支付路由（C类型支付）
     * @return false 表示已跳转到客户端页面处理，true 表示由调用方继续处理
     */
    public boolean routePay(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback,
                            int orientation, int loginTimeout, boolean checkRemoteVerifyingChain) {
        // 重置前一次支付流程的状态
        resetState();
        resultPending = false;

        int vivoMinVersion = Helpers.getAppVersionCode(appContext, StringDecoderA.decode(new byte[]{}, 3));
        LOG.i(StringDecoderB.decode(new byte[]{}, 39), StringDecoderA.decode(new byte[]{}, 117) + vivoMinVersion);

        // True if any of these hold: an order number with version under 1800; version under 21;
        // version under 600 off vivo devices; the switch argument on with version under 1500.
        // Example: version 1200 with the switch on gives true, while version 1600 with no order
        // number and the switch off gives false.
        final boolean shouldForceRemoteCheck = (payInfo != null && !TextUtils.isEmpty(payInfo.getCpOrderNo()) && vivoMinVersion < 1800) || vivoMinVersion < 21 || (vivoMinVersion < 600 && !Helpers.isVivoMobile()) || checkRemoteVerifyingChain && vivoMinVersion < 1500;

        // The jump uses the SDK's current activity rather than the argument and needs it to be
        // non-null; the argument is only stored for a later replay.
        Activity activityNow = UnionSdkCore.getInstance().getCurrentActivity();

        if (shouldForceRemoteCheck && activityNow != null) {
            // Recording the request as payType 2 lets finishPay, onPayStateChanged or
            // onResumeCheck later replay it through startPayFlow or report it as failed.
            payType = 2;

            this.activity = activity;
            this.payInfo = payInfo;
            this.callback = callback;
            this.payMode = orientation;

            HashMap<String, String> map = new HashMap<>();
            // The URL carries 26 and true as parameters, the same pattern finishPay uses.
            map.put(StringDecoderA.decode(new byte[]{}, 215), String.valueOf(26));
            map.put(StringDecoderA.decode(new byte[]{}, 25), String.valueOf(true));
            String url = UrlHelpers.appendParams(StringDecoderA.decode(new byte[]{}, 0), map);

            // 跳转到客户端页面处理
            JumpUtils.jumpToClientActivity(activityNow, url, appContext.getPackageName(), null);

            return false;
        }
        // Otherwise the caller continues, and the log records the flag and the activity that was
        // seen.
        String msg = StringDecoderA.decode(new byte[]{}, 133) + shouldForceRemoteCheck + StringDecoderA.decode(new byte[]{}, 154) + activityNow;
        LOG.w(StringDecoderA.decode(new byte[]{}, 97), msg);
        return true;
    }

    /**
     * 完成支付流程
     */
    public void finishPay(int retCode, boolean needInvokeVivoGameCenterDirectPay) {
        // Without an activity nothing can be opened or replayed, so the call only logs.
        if (activity == null) {
            LOG.e(StringDecoderA.decode(new byte[]{}, 98), StringDecoderA.decode(new byte[]{}, 99));
            return;
        }
        boolean isFinishing = activity.isFinishing();
        LOG.i(StringDecoderB.decode(new byte[]{}, 189), StringDecoderB.decode(new byte[]{}, 11) + retCode + StringDecoderA.decode(new byte[]{}, 63) +
                needInvokeVivoGameCenterDirectPay + StringDecoderA.decode(new byte[]{}, 32) + payType + StringDecoderA.decode(new byte[]{}, 88) + isFinishing);
        // Return codes 0 and 101 open the client page from the stored activity unless it is
        // finishing. Otherwise the flag chooses between finishWithResult and dispatchPayResult.
        // Every call in this class passes (0, true), so the page opens unless the activity is
        // finishing, in which case finishWithResult runs.
        if (!isFinishing && (retCode == 0 || retCode == 101)) {
            final String baseUrl = StringDecoderA.decode(new byte[]{}, 22);
            HashMap<String, String> paramMap = new HashMap<>();
            paramMap.put(StringDecoderA.decode(new byte[]{}, 108), String.valueOf(26));
            paramMap.put(StringDecoderB.decode(new byte[]{}, 51), String.valueOf(needInvokeVivoGameCenterDirectPay));

            String url = UrlHelpers.appendParams(baseUrl, paramMap);
            JumpUtils.jumpToClientActivity(activity, url, appContext.getPackageName(), null);
        } else if (needInvokeVivoGameCenterDirectPay) {
            finishWithResult();
        } else {
            dispatchPayResult();
        }
    }

    /**
     * 支付状态回调
     */
    public void onPayStateChanged(boolean isPause, boolean needGoSdkRecovery, int payMode) {
        LOG.i(StringDecoderB.decode(new byte[]{}, 203), StringDecoderB.decode(new byte[]{}, 211) + isPause +
                StringDecoderA.decode(new byte[]{}, 113) + needGoSdkRecovery + StringDecoderB.decode(new byte[]{}, 63) + payMode);
        // When not paused, needGoSdkRecovery chooses failure reporting; otherwise the request is
        // replayed and the current time is passed to SdkHelper.recordFailTime.
        if (!isPause) {
            if (needGoSdkRecovery) {
                finishWithResult();
            } else {
                dispatchPayResult();
            }
            if (!needGoSdkRecovery) {
                SdkHelper.getInstance(appContext).recordFailTime(System.currentTimeMillis());
            }
        } else {
            // When paused, a RemoteServiceClient replays at once and resultPending is set either
            // way; after an immediate replay, the later onResumeCheck finds the activity null and
            // only logs.
            if (UnionSdkCore.getInstance().getRemoteClient() instanceof RemoteServiceClient) {
                dispatchPayResult();
            }
            resultPending = true;
        }
    }

    /**
     * 完成支付并返回结果
     */
    private void finishWithResult() {
        // Reports failure by payType. 0 requests login with a tag and clears launchPending. 1 and
        // 2 send code -1 and an OrderResultInfo built from payInfo to the callback, but only 1
        // clears payInProgress. Each case shows a short toast.
        switch (payType) {
            case 0:
                UnionSdkCore.getInstance().requestLoginWithTag(StringDecoderA.decode(new byte[]{}, 145));
                launchPending = false;

                Toast.makeText(appContext, StringDecoderA.decode(new byte[]{}, 50), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                UnionSdkCore.getInstance().dispatchPayResult(-1, OrderResultInfo.fromOrderResultInfo(payInfo), callback);
                payInProgress = false;
                Toast.makeText(appContext, StringDecoderB.decode(new byte[]{}, 178), Toast.LENGTH_SHORT).show();
                break;
            case 2:
                UnionSdkCore.getInstance().dispatchPayResult(-1, OrderResultInfo.fromOrderResultInfo(payInfo), callback);
                Toast.makeText(appContext, StringDecoderA.decode(new byte[]{}, 250), Toast.LENGTH_SHORT).show();
                break;
        }
        resetState();
    }

    /**
     * 检查是否为旧版vivo手机
     */
    private boolean isLegacyVivoMobile() {
        boolean isOldVivo = false;
        int vivoMinVersion = Helpers.getAppVersionCode(appContext, StringDecoderA.decode(new byte[]{}, 195));
        // Returns true only when Helpers.isVivoMobile() is true and the version is between 0 and
        // 599; a negative version gives false.
        if (vivoMinVersion < 0) {
            return false;
        } else {
            if (vivoMinVersion < 600 && Helpers.isVivoMobile()) {
                isOldVivo = true;
            }
        }
        return isOldVivo;
    }

    /**
     * 检查是否为旧版vivo手机（带模式检查）
     */
    private boolean isLegacyVivoMobile(int mode) {
        boolean isOldVivo = false;
        int vivoMinVersion = Helpers.getAppVersionCode(appContext, StringDecoderA.decode(new byte[]{}, 81));
        if (vivoMinVersion < 0) {
            return false;
        } else {
            // Unlike the variant above, this needs mode 0 and a version of at least 9.
            if (mode == 0 && vivoMinVersion < 600 && vivoMinVersion >= 9 && Helpers.isVivoMobile()) {
                isOldVivo = true;
            }
        }
        return isOldVivo;
    }

    public boolean supportsAbilityB() {
        // Same capability query as supportsAbilityA, but with a different decoded key.
        return CommandClient.getInstance().checkApkAbility(StringDecoderA.decode(new byte[]{}, 125));
    }

    public boolean supportsAbilityC() {
        // Same capability query again, with a third decoded key.
        return CommandClient.getInstance().checkApkAbility(StringDecoderB.decode(new byte[]{}, 193));
    }
}
