/*
 * Contract that every SDK client implements, covering initialisation, account, payment, orders,
 * real-name checks, navigation, vibration and generic named calls. Every method returns nothing
 * except getVersion and getUserInfo, so results come back through the callback or handler objects
 * passed in. fillRealNameInfo is the only method with a default body. Every other method must be
 * written by each implementing class.
 */
package com.vivo.unionsdk.open.shared;

import android.app.Activity;
import android.content.Context;

import com.vivo.sdkplugin.info.PluginInfo;
import com.vivo.unionsdk.open.AuthenticCallback;
import com.vivo.unionsdk.open.ChannelInfoCallback;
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
import com.vivo.unionsdk.open.template.SdkCall;

import java.util.List;
import java.util.Map;

/**
 * SDK 客户端：服务应用通道（DefaultSdkClient）与网页通道（UnionSdkImpl）共同的接口
 */
public interface ISdkClient {

    /**
     * Takes two separate callbacks, SdkInitCallback and InitCallback, plus the configuration as a
     * plain string map.
     */
    void initSdk(Context context, String clientId, Map<String, String> configMap, SdkInitCallback callback, InitCallback initCallback);

    void onPrivacyAgreed(Context context);

    void onCrash(Throwable e);

    String getVersion();

    void login(Activity activity);

    void registerAccountCallback(Activity activity, VivoAccountCallback callback);

    void registerLoginInfo(Activity activity, String clientId, String loginToken, String extra, String extraId);

    void reset();

    /**
     * payV2, payForGame and payWithhold share one signature. Only payNowV2 adds an integer
     * payChannel.
     */
    void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback);

    void payNowV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback, int payChannel);

    void payForGame(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback);

    void payWithhold(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback);

    /**
     * Signing payment uses its own SignPayInfo and SignPayResultCallback rather than the pay
     * types.
     */
    void paySign(Activity activity, SignPayInfo signPayInfo, SignPayResultCallback callback);

    /**
     * Recharge reports through VivoPayCallback, the same callback type the pay methods use.
     */
    void recharge(Activity activity, VivoRechargeInfo rechargeInfo, VivoPayCallback callback);

    void registerOrderResultEventHandler(Context context, MissOrderEventHandler handler);

    /**
     * Takes no callback, so any result has to reach the caller through a handler registered
     * separately.
     */
    void queryOrderResult(String orderId);

    /**
     * Takes order IDs as plain strings and one success flag that covers the whole list.
     */
    void reportOrderComplete(List<String> orders, boolean isSuccess);

    void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback);

    /** 补充实名：默认不做任何事 */
    default void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
    }

    void doAuthentication(AuthenticCallback callback, Activity activity, String appGameUid);

    /**
     * Receives SdkCall objects: SdkCall.call passes itself to the proxy client's doCall.
     */
    void doCall(SdkCall call);

    void exit(Activity activity, VivoExitCallback callback);

    /**
     * Takes neither an Activity nor a Context, unlike jumpGameCenter.
     */
    void jumpTo(VivoConstants.JumpType type);

    void jumpGameCenter(Activity activity);

    void registerSecretaryHandler(Context context, SecretaryHandler handler);

    void requestCommunityInfo(VivoCommunityCallback callback);

    void reportRoleInfo(VivoRoleInfo roleInfo);

    void sendCommand(Context context, String command, String params, VivoCallback callback);

    void gameVibrate(int times);

    void cancelVibrate();

    void queryVibrateStatus(VibrateStatusCallback callback);

    void showCoolLight(int coolTime);

    void getChannelInfo(ChannelInfoCallback callback);

    /**
     * Returns a PluginInfo for the given package name directly rather than through a callback.
     */
    PluginInfo getUserInfo(String packageName);
}
