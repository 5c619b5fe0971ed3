/*
 * Routes nearly every ISdkClient call straight to the UnionSdkCore singleton, filling in the no-op
 * methods of BaseSdkClient. initSdk first runs the base initialization, then starts UnionSdkCore
 * only when the base class did not flag a non-main process. registerOrderResultEventHandler is the
 * only other method that checks that flag. getUserInfo is answered from PluginRegistry rather than
 * UnionSdkCore.
 */
package com.vivo.unionsdk.client;

import android.app.Activity;
import android.content.Context;

import com.vivo.sdkplugin.info.PluginInfo;
import com.vivo.sdkplugin.info.PluginRegistry;
import com.vivo.unionsdk.account.UnionSdkCore;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.InitCallback;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.SecretaryHandler;
import com.vivo.unionsdk.open.SignPayInfo;
import com.vivo.unionsdk.open.SignPayResultCallback;
import com.vivo.unionsdk.open.VibrateStatusCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoCallback;
import com.vivo.unionsdk.open.VivoCommunityCallback;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRechargeInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.utils.LOG;

import java.util.List;
import java.util.Map;

import decoder.StringDecoderA;

public class DefaultSdkClient extends BaseSdkClient {

    @Override
    public void initSdk(Context context, String clientId, Map<String, String> configMap, SdkInitCallback callback, InitCallback initCallback) {
        // Must run first: the base call sets notMainProcess and fills configInfo, and both are
        // read just below.
        super.initSdk(context, clientId, configMap, callback, initCallback);
        if (notMainProcess) {
            LOG.d(StringDecoderA.decode(new byte[]{}, 72), StringDecoderA.decode(new byte[]{}, 48));
            return;
        }
        // Receives configInfo after checkMainProcess has replaced an app type of -1 with 1.
        UnionSdkCore.getInstance().init(context, clientId, false, configInfo);
    }

    @Override
    public void registerOrderResultEventHandler(Context context, MissOrderEventHandler missOrderEventHandler) {
        // Skipped outside the main process, where initSdk never initialized UnionSdkCore.
        if (notMainProcess) return;
        UnionSdkCore.getInstance().registerMissOrderHandler(context, missOrderEventHandler);
    }

    /**
     * Deprecated and empty, so the supplied callback is never invoked.
     */
    @Deprecated
    @Override
    public void fillRealNameInfo(Activity context, FillRealNameCallback fillRealNameCallback) {
    }

    /**
     * Replaces the base no-op; like most delegating methods here, it does not check
     * notMainProcess.
     */
    @Override
    public void reportRoleInfo(VivoRoleInfo vivoRoleInfo) {
        UnionSdkCore.getInstance().reportRoleInfo(vivoRoleInfo);
    }

    @Override
    public void registerLoginInfo(Activity activity, String clientId, String loginToken, String extra, String extraId) {
        // Does not call super, so the StateManager steps to 3 and 4 from BaseSdkClient do not
        // happen through this override.
        UnionSdkCore.getInstance().registerLogin(activity, clientId, loginToken, extra, extraId);
    }

    @Override
    public void registerSecretaryHandler(Context context, SecretaryHandler secretaryHandler) {
        UnionSdkCore.getInstance().registerSecretary(context, secretaryHandler);
    }

    @Override
    public void queryOrderResult(String order) {
        UnionSdkCore.getInstance().queryMissOrders(order);
    }

    @Override
    public void reportOrderComplete(List<String> orders, boolean isSuccess) {
        UnionSdkCore.getInstance().joinAndSend(orders);
    }

    @Override
    public void jumpTo(VivoConstants.JumpType type) {
        UnionSdkCore.getInstance().jumpTo(type);
    }

    @Override
    public void requestCommunityInfo(VivoCommunityCallback vivoCommunityCallback) {
        UnionSdkCore.getInstance().requestCommunity(vivoCommunityCallback);
    }

    /**
     * Runs even outside the main process, as do all delegating methods here except
     * registerOrderResultEventHandler.
     */
    @Override
    public void cancelVibrate() {
        UnionSdkCore.getInstance().cancelVibrate();
    }

    @Override
    public void queryVibrateStatus(VibrateStatusCallback vibrateStatusCallback) {
        UnionSdkCore.getInstance().queryVibrateStatus(vibrateStatusCallback);
    }

    @Override
    public void getRealNameInfo(Activity activity, VivoRealNameInfoCallback vivoRealNameInfoCallback) {
        // Returns nothing; any real-name result reaches the caller only through the supplied
        // callback.
        UnionSdkCore.getInstance().registerRealNameCallback(activity, vivoRealNameInfoCallback);
    }

    @Override
    public void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        UnionSdkCore.getInstance().registerAccountCallback(activity, callback);
    }

    /**
     * payV2, payNowV2, payForGame, paySign and payWithhold each map to a different UnionSdkCore
     * entry point, and only payNowV2 passes a payment channel.
     */
    @Override
    public void payV2(Activity activity, VivoPayInfo vivoPayInfo, VivoPayCallback vivoPayCallback) {
        UnionSdkCore.getInstance().payWithOrderNo(activity, vivoPayInfo, vivoPayCallback);
    }

    @Override
    public void payNowV2(Activity activity, VivoPayInfo vivoPayInfo, VivoPayCallback vivoPayCallback, int payChannel) {
        UnionSdkCore.getInstance().payWithChannel(activity, vivoPayInfo, vivoPayCallback, payChannel);
    }

    @Override
    public void payForGame(Activity activity, VivoPayInfo vivoPayInfo, VivoPayCallback vivoPayCallback) {
        UnionSdkCore.getInstance().pay(activity, vivoPayInfo, vivoPayCallback);
    }

    @Override
    public void paySign(Activity activity, SignPayInfo signPayInfo, SignPayResultCallback signPayResultCallback) {
        UnionSdkCore.getInstance().signPay(activity, signPayInfo, signPayResultCallback);
    }

    @Override
    public void payWithhold(Activity activity, VivoPayInfo vivoPayInfo, VivoPayCallback vivoPayCallback) {
        UnionSdkCore.getInstance().payWithAgreement(activity, vivoPayInfo, vivoPayCallback);
    }

    @Override
    public void gameVibrate(int times) {
        UnionSdkCore.getInstance().playGameVibrate(times);
    }


    @Override
    public void login(Activity activity) {
        // Named login but delegates to checkLoginAndJump, leaving both the login check and any
        // navigation to UnionSdkCore.
        UnionSdkCore.getInstance().checkLoginAndJump(activity);
    }

    @Override
    public void exit(Activity activity, VivoExitCallback vivoExitCallback) {
        UnionSdkCore.getInstance().exit(activity, vivoExitCallback);
    }

    @Override
    public void reset() {
        // Replaces the base no-op by clearing login state held in UnionSdkCore; StateManager is
        // not touched here.
        UnionSdkCore.getInstance().clearLoginState();
    }

    @Override
    public void sendCommand(Context context, String command, String params, VivoCallback callback) {
        // The command and params are handed to UnionSdkCore.registerCallback together with the
        // callback; this method itself returns nothing.
        UnionSdkCore.getInstance().registerCallback(context, command, params, callback);
    }

    @Override
    public void showCoolLight(int coolTime) {
        UnionSdkCore.getInstance().showCoolLight(coolTime);
    }

    @Override
    public void recharge(Activity activity, VivoRechargeInfo bean, VivoPayCallback vivoPayCallback) {
        UnionSdkCore.getInstance().recharge(activity, bean, vivoPayCallback);
    }

    @Override
    public PluginInfo getUserInfo(String packageName) {
        // Looked up by package name in PluginRegistry, and whatever the registry returns,
        // including for an unknown package, is passed straight back.
        return PluginRegistry.getInstance().getPluginByPackage(packageName);
    }
}
