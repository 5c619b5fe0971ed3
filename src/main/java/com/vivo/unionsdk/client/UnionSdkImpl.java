/*
 * Implements the SDK client by passing calls to AccountManager, PayManager, DataLoader,
 * StatReporter and a MissOrderManager, and answers several features at once with fixed results.
 * initSdk must run first, in the main process: it stores the context, app id and start time that
 * exit, jumpTo, queryOrderResult and reportOrderComplete read later.
 * registerOrderResultEventHandler depends on that stored context and creates the order handler
 * that both order methods need. Outside the main process, initSdk and registration both stop early
 * and leave these fields unset.
 */
package com.vivo.unionsdk.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.vivo.sdkplugin.info.PluginInfo;
import com.vivo.sdkplugin.info.PluginRegistry;
import com.vivo.sdkplugin.order.MissOrderManager;
import com.vivo.unionsdk.account.AccountManager;
import com.vivo.unionsdk.cookie.CookieHelper;
import com.vivo.unionsdk.pay.PayManager;
import com.vivo.unionsdk.network.DataLoadError;
import com.vivo.unionsdk.network.DataLoadListener;
import com.vivo.unionsdk.network.DataLoader;
import com.vivo.unionsdk.network.DataParser;
import com.vivo.unionsdk.network.DataResult;
import com.vivo.unionsdk.RequestUrls;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.InitCallback;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.SecretaryHandler;
import com.vivo.unionsdk.open.VibrateStatusCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoCommunityCallback;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRechargeInfo;
import com.vivo.unionsdk.stat.StatReporter;
import com.vivo.unionsdk.utils.JsonParser;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

import org.json.JSONObject;

public class UnionSdkImpl extends BaseSdkClient {

    /**
     * Set only by initSdk in the main process. registerOrderResultEventHandler throws while it is
     * null, and the toast and stat reporting code reads it.
     */
    private Context context;
    private String appId;
    /**
     * Stays null until registerOrderResultEventHandler runs in the main process; until then
     * queryOrderResult throws and reportOrderComplete returns without doing anything.
     */
    private MissOrderManager missOrderHandler;
    /**
     * Start time in milliseconds, taken in initSdk; the exit confirmation subtracts it from the
     * current time to report how long the SDK ran.
     */
    private long initTime;

    @Override
    public void exit(Activity activity, final VivoExitCallback exitCallback) {
        // If the activity or the callback is null, no dialog is shown and no callback fires.
        if (activity != null && exitCallback != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(StringDecoderA.decode(new byte[]{}, 196));
            DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.cancel();
                    exitCallback.onExitCancel();
                }
            };
            AlertDialog.Builder negativeBuilder = builder.setNegativeButton(StringDecoderB.decode(new byte[]{}, 216), cancelListener);
            DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.cancel();
                    exitCallback.onExitConfirm();
                    // On confirm, the game is told first, then PayManager is released, then one
                    // stat report sends the current time, a fixed value and the run duration; for
                    // example, init at 1000 and confirm at 61000 gives a duration of "60000".
                    PayManager.getInstance().release();
                    // time spent since the SDK was initialised
                    long duration = System.currentTimeMillis() - initTime;
                    HashMap<String, String> hashMap = new HashMap<>();
                    String now = String.valueOf(System.currentTimeMillis());
                    hashMap.put(StringDecoderA.decode(new byte[]{}, 181), now);
                    hashMap.put(StringDecoderB.decode(new byte[]{}, 30), StringDecoderA.decode(new byte[]{}, 59));
                    String duration_ = String.valueOf(duration);
                    hashMap.put(StringDecoderB.decode(new byte[]{}, 127), duration_);
                    StatReporter.report(hashMap, context, 1, context.getPackageName(), null);
                }
            };
            // The dialog is not cancelable and ignores outside touches, so it closes only through
            // its two buttons, and each button's listener makes one callback.
            Dialog dialog = negativeBuilder.setPositiveButton(StringDecoderA.decode(new byte[]{}, 41), confirmListener).setCancelable(false).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void queryVibrateStatus(VibrateStatusCallback callback) {
        // Always answers 3 without querying anything.
        callback.onReceivedVibrateStatus(3);
    }

    @Override
    public void recharge(Activity context, VivoRechargeInfo rechargeInfo, VivoPayCallback callback) {
        // No recharge is carried out here; the callback always gets -11 and null result data.
        callback.onVivoPayResult(-11, null);
    }

    @Override
    public void registerAccountCallback(Activity activity, VivoAccountCallback accountCallback) {
        AccountManager.getInstance().registerCallback(activity, accountCallback);
    }

    @Override
    public void getRealNameInfo(final Activity activity, final VivoRealNameInfoCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // The package and sign parameters come from the cookie data parsed for
        // RequestUrls.COOKIE_URL, and the general account parameters are added to the same map
        // before the load.
        PluginInfo info = CookieHelper.parseCookieData(RequestUrls.COOKIE_URL);
        String pkgName = info.getEffectivePackage();
        params.put(StringDecoderA.decode(new byte[]{}, 100), pkgName);
        String sign = info.getDisplayName();
        params.put(StringDecoderB.decode(new byte[]{}, 126), sign);
        UrlHelpers.appendAccountGeneralParams(activity, params);
        DataLoadListener listener = new DataLoadListener() {
            @Override
            public void onDataLoadSucceeded(DataResult result) {
                // The cast holds because the parser passed to this load always builds a
                // RealNameInfo.
                RealNameInfo info = (RealNameInfo) result;
                final int flag = info.getRealNameFlag();
                // Success needs both result code 200 and a flag other than -1; any other pair goes
                // to onGetRealNameInfoFailed, the same as a failed load.
                if (info.isSuccess()) {
                    callback.onGetRealNameInfoSucc(true, flag);
                } else {
                    callback.onGetRealNameInfoFailed();
                }
            }

            @Override
            public void onDataLoadFailed(DataLoadError error) {
                callback.onGetRealNameInfoFailed();
            }
        };

        DataParser parser = new DataParser() {
            @Override
            public DataResult parseData(JSONObject obj) {
                RealNameInfo data = new RealNameInfo();
                // Each response is read into a new RealNameInfo with both values taken as ints.
                data.setResultCode(JsonParser.getInt(obj, StringDecoderB.decode(new byte[]{}, 103)));
                data.setRealNameFlag(JsonParser.getInt(obj, StringDecoderA.decode(new byte[]{}, 33)));
                return data;
            }

            @Override
            public boolean ignorResultCodeCheck() {
                // Returns true, so the listener judges the result code itself through isSuccess.
                return true;
            }
        };

        DataLoader.load(StringDecoderA.decode(new byte[]{}, 84), params, listener, parser);
    }

    @Override
    @Deprecated
    public void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        // No-op.
    }

    @Override
    public PluginInfo getUserInfo(String appId) {
        return AccountManager.getInstance().getLoginInfo();
    }

    @Override
    public void jumpTo(VivoConstants.JumpType type) {
        // Shows a short toast with the stored context, so it depends on initSdk having run in the
        // main process.
        Toast.makeText(context, StringDecoderB.decode(new byte[]{}, 148), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void requestCommunityInfo(final VivoCommunityCallback communityCallback) {
        // Always answers false with two empty strings.
        communityCallback.onCommunityResult(false, "", "");
    }

    @Override
    public void initSdk(Context context, String appId, Map<String, String> params, SdkInitCallback callback, InitCallback inintCallback) {
        // The superclass call comes first because it provides notMainProcess and configInfo, which
        // are read right after.
        super.initSdk(context, appId, params, callback, inintCallback);
        // Secondary processes only log and return, so none of the fields below are set there.
        if (notMainProcess) {
            LOG.d(StringDecoderB.decode(new byte[]{}, 46), StringDecoderA.decode(new byte[]{}, 98));
            return;
        }
        AccountManager.getInstance().init(context, configInfo);
        this.context = context;
        this.appId = appId;
        PluginRegistry.getInstance().init(this.context);
        // The timestamp is kept for the duration computed in exit and is also the time value in
        // the init stat report.
        initTime = System.currentTimeMillis();
        HashMap<String, String> hashMap = new HashMap<String, String>();
        final String initTime_ = String.valueOf(initTime);
        hashMap.put(StringDecoderA.decode(new byte[]{}, 205), initTime_);
        hashMap.put(StringDecoderA.decode(new byte[]{}, 97), StringDecoderA.decode(new byte[]{}, 51));
        hashMap.put(StringDecoderB.decode(new byte[]{}, 110), StringDecoderB.decode(new byte[]{}, 36));
        StatReporter.report(hashMap, this.context, 1, this.context.getPackageName(), null);
    }

    @Override
    public void queryOrderResult(String vivoOrderId) {
        if (missOrderHandler == null) {
            // A call made before a handler is registered fails at once rather than dropping the
            // query.
            throw new RuntimeException(StringDecoderA.decode(new byte[]{}, 175));
        }
        // The handler call goes through ThreadUtils.runOnUiThread; the captured order id and appId
        // are read when that task runs.
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
                missOrderHandler.reportOrderEvent(vivoOrderId, appId);
            }
        });
        String[] params = new String[]{

        };
        // The event is reported with an empty parameter array.
        StatReporter.reportEvent(context, StringDecoderA.decode(new byte[]{}, 139), params);
    }

    @Override
    public void payNowV2(Activity context, VivoPayInfo payInfo, VivoPayCallback callback, int paySource) {
        PayManager.getInstance().payWithType(context, payInfo, callback, paySource);
    }

    @Override
    public void registerOrderResultEventHandler(Context context, MissOrderEventHandler eventHandler) {
        // The stored context from initSdk is required, not the argument, so this must be called
        // after initSdk.
        if (this.context == null) {
            throw new RuntimeException(StringDecoderB.decode(new byte[]{}, 128));
        }
        // Outside the main process, missOrderHandler is left null.
        if (notMainProcess) {
            return;
        }
        missOrderHandler = new MissOrderManager(this.context, eventHandler);
        // Registering a handler also puts PayManager into test mode.
        PayManager.getInstance().setTestMode(true);
    }

    @Override
    public void payV2(Activity context, VivoPayInfo payInfo, VivoPayCallback callback) {
        PayManager.getInstance().pay(context, payInfo, callback);
    }

    @Override
    public void registerSecretaryHandler(Context context, SecretaryHandler secretaryHandler) {
        if (secretaryHandler == null) {
            // A null handler throws; any other handler is told right away that the feature is off,
            // with 4.
            throw new RuntimeException(StringDecoderA.decode(new byte[]{}, 163));
        }
        secretaryHandler.onSecretaryEnable(false, 4);
    }

    @Override
    public void login(Activity activity) {
        // The login work moves to a worker thread in a LoginTask that holds this client and the
        // activity.
        ThreadUtils.runOnWorkerThread(new LoginTask(this, activity));
    }

    @Override
    public void reportOrderComplete(final List<String> vivoOrder, boolean manually) {
        if (missOrderHandler == null) {
            // 尚未注册应用回处理，这里直接忽略
            return;
        }
        // The upload is posted to the UI thread while the joining and matching below run on the
        // calling thread, so both threads read the same list.
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
                missOrderHandler.uploadOrders(vivoOrder, appId);
            }
        });
        // Joins the ids with a separator placed only between items; for example, ["a","b","c"]
        // gives a, separator, b, separator, c, and an empty list gives an empty string.
        StringBuilder orderList = new StringBuilder();
        for (int i = 0; i < vivoOrder.size(); i++) {
            orderList.append(vivoOrder.get(i));
            if (i < vivoOrder.size() - 1) {
                orderList.append(StringDecoderB.decode(new byte[]{}, 45));
            }
        }
        boolean dropOrderExists = missOrderHandler.hasMatchingOrder(vivoOrder);
        // An empty list reports nothing; otherwise one event carries the joined ids and a value
        // chosen by whether hasMatchingOrder found a match.
        if (!TextUtils.isEmpty(orderList.toString())) {
            StatReporter.reportEvent(context, StringDecoderB.decode(new byte[]{}, 71), dropOrderExists ? StringDecoderA.decode(new byte[]{}, 87) : StringDecoderB.decode(new byte[]{}, 189), orderList.toString());
        }
    }

    /**
     * Holds the result of the real-name query; the parser fills both ints and the listener reads
     * them.
     */
    public static class RealNameInfo extends DataResult {
        int realNameFlag;
        int resultCode;

        /**
         * The constructor is private, so only the parser in the outer class creates instances.
         */
        private RealNameInfo() {
        }

        public int getRealNameFlag() {
            return realNameFlag;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        public void setRealNameFlag(int realNameFlag) {
            this.realNameFlag = realNameFlag;
        }

        public boolean isSuccess() {
            // For example, code 200 with flag 1 is a success; code 200 with flag -1, or code 500
            // with any flag, is not.
            return resultCode == 200 && realNameFlag != -1;
        }
    }
}
