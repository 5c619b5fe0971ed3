/*
 * Runs one payment at a time through a process-wide singleton. pay or payWithType clears earlier
 * state and stores the order and callback. It then builds a query map from the order, the stored
 * config and the host app version, appends it to a fixed base URL, and has AccountManager open
 * that URL. While the page is open, setPayResult records the outcome and resumePayment may reopen
 * the page. onPayFinished then gives the recorded result, or a -1 result if none arrived, to the
 * callback, reports it and resets.
 */
package com.vivo.unionsdk.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.vivo.sdkplugin.info.PluginInfo;
import com.vivo.unionsdk.account.AccountManager;
import com.vivo.unionsdk.cookie.CookieHelper;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.stat.StatReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.Map;

import strings.StringCipher;
import strings.StringDecoder;

public class PayManager {
    private static PayManager instance;
    /**
     * Set true just before the payment page opens and cleared by reset; isPaying exposes it.
     */
    private boolean paying;
    /**
     * Full URL of the last opened payment page, kept so resumePayment can reopen the same page.
     */
    private String payUrl;
    private VivoPayInfo payInfo;
    private VivoPayCallback payCallback;
    /**
     * Result stored by setPayResult; null means none has arrived, which onPayFinished turns into
     * code -1.
     */
    private OrderResultInfo orderResult;
    private PayConfig payConfig;
    private boolean testMode;
    /**
     * Count of reopenings by resumePayment whose finish events must be swallowed before a result
     * is delivered.
     */
    private int resumeCount;

    /**
     * Synchronized lazy creation, so concurrent first calls still share one instance.
     */
    public static synchronized PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    /**
     * Clears only per-payment state; payCallback, payConfig and testMode survive, so the next
     * payment still uses the same config and flag.
     */
    private void reset() {
        paying = false;
        orderResult = null;
        payUrl = null;
        payInfo = null;
        resumeCount = 0;
    }

    public boolean isPaying() {
        return paying;
    }

    /**
     * Unlike reset, this also drops the config, so fillConfigParams adds nothing until a config is
     * set again.
     */
    public void release() {
        reset();
        payConfig = null;
    }

    private void trackPayment(Context context) {
        String eventName = StringCipher.decode(new byte[]{}, 173);
        StatReporter.reportEvent(context, StringDecoder.decode(new byte[]{}, 35), new String[]{eventName});
    }

    public void setConfigId(String config) {
        payConfig = CookieHelper.parseCookieInfo(config);
    }

    /**
     * Passes the plugin package name twice plus its version name to PayConfig and hands the plugin
     * info to AccountManager as login info; null input leaves the current config as it was.
     */
    public void setConfig(PluginInfo pluginInfo) {
        if (pluginInfo == null) {
            return;
        }

        payConfig = new PayConfig(pluginInfo.getPackageName(), pluginInfo.getPackageName(), pluginInfo.getVersionName());
        AccountManager.getInstance().setLoginInfo(pluginInfo);
    }

    public void pay(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        // Reset comes first so a result or resume count left from an earlier payment cannot leak
        // into this one.
        reset();
        payCallback = callback;
        this.payInfo = payInfo;

        StatReporter.reportPayInfo(activity, payInfo);
        Map<String, String> fields = payInfo.toMapParams();
        fields.put(StringCipher.decode(new byte[]{}, 135), 
                  StringDecoder.decode(new byte[]{}, 126));
        fields.put(StringCipher.decode(new byte[]{}, 85), payInfo.getOrderAmount());
        fields.put(StringDecoder.decode(new byte[]{}, 28), payInfo.getProductDesc());
        fields.put(StringCipher.decode(new byte[]{}, 58), 
                  StringCipher.decode(new byte[]{}, 6));
        
        // A null or empty transaction number selects one fixed key-value pair, any other value
        // selects a different one.
        if (TextUtils.isEmpty(payInfo.getTransNo())) {
            fields.put(StringCipher.decode(new byte[]{}, 137), 
                      StringDecoder.decode(new byte[]{}, 166));
        } else {
            fields.put(StringDecoder.decode(new byte[]{}, 146), 
                      StringDecoder.decode(new byte[]{}, 0));
        }

        // Adds the version, app id and package from the stored config, and adds nothing when no
        // config is set.
        fillConfigParams(fields);
        String versionName = Helpers.formatPackageVersion(activity);
        fields.put(StringDecoder.decode(new byte[]{}, 221), versionName);
        fields.put(StringDecoder.decode(new byte[]{}, 198), 
                  StringCipher.decode(new byte[]{}, 15));
        
        // The test-mode flag chooses between two fixed values for the same key.
        fields.put(StringDecoder.decode(new byte[]{}, 71), 
                  testMode ? StringCipher.decode(new byte[]{}, 149) : StringDecoder.decode(new byte[]{}, 118));

        Map<String, String> extraInfo = payInfo.getExtraMap();
        // Extras are copied only when the order's extra map exists and holds the checked key.
        if (extraInfo != null && extraInfo.containsKey(StringDecoder.decode(new byte[]{}, 109))) {
            String ext = extraInfo.get(StringCipher.decode(new byte[]{}, 20));
            fields.put(StringDecoder.decode(new byte[]{}, 84), ext);
        }

        payUrl = UrlHelpers.appendParams(StringDecoder.decode(new byte[]{}, 115), fields);

        // paying is set only once the URL is fully built, right before the page is opened.
        paying = true;
        AccountManager.getInstance().openUrl(activity, payUrl, 1);
        trackPayment(activity.getApplicationContext());
    }

    private void fillConfigParams(Map<String, String> fields) {
        if (fields == null || payConfig == null) {
            return;
        }
        
        fields.put(StringDecoder.decode(new byte[]{}, 200), payConfig.getVersionName());
        fields.put(StringCipher.decode(new byte[]{}, 54), payConfig.getAppId());
        fields.put(StringCipher.decode(new byte[]{}, 227), payConfig.getPackageName());
    }

    /**
     * Same flow as pay, but it also sends paymentType as a decimal string and uses its own fixed
     * keys, values and base URL. It copies nothing from the order's extra map.
     */
    public void payWithType(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback, int paymentType) {
        reset();
        payCallback = callback;
        this.payInfo = payInfo;

        StatReporter.reportPayInfo(activity, payInfo);
        Map<String, String> fields = payInfo.toMapParams();
        fields.put(StringCipher.decode(new byte[]{}, 34), 
                  StringDecoder.decode(new byte[]{}, 29));
        fields.put(StringDecoder.decode(new byte[]{}, 207), 
                  String.valueOf(paymentType));
        fields.put(StringDecoder.decode(new byte[]{}, 143), 
                  payInfo.getOrderAmount());
        fields.put(StringCipher.decode(new byte[]{}, 140), 
                  payInfo.getProductDesc());
        fields.put(StringCipher.decode(new byte[]{}, 26), 
                  StringCipher.decode(new byte[]{}, 22));
        
        if (TextUtils.isEmpty(payInfo.getTransNo())) {
            fields.put(StringDecoder.decode(new byte[]{}, 125), 
                      StringCipher.decode(new byte[]{}, 189));
        } else {
            fields.put(StringDecoder.decode(new byte[]{}, 170), 
                      StringCipher.decode(new byte[]{}, 151));
        }

        fillConfigParams(fields);
        fields.put(StringCipher.decode(new byte[]{}, 92), 
                  Helpers.formatPackageVersion(activity));
        fields.put(StringCipher.decode(new byte[]{}, 150), 
                  StringDecoder.decode(new byte[]{}, 46));
        fields.put(StringCipher.decode(new byte[]{}, 25), 
                  testMode ? StringCipher.decode(new byte[]{}, 155) : StringDecoder.decode(new byte[]{}, 114));

        payUrl = UrlHelpers.appendParams(StringDecoder.decode(new byte[]{}, 22), fields);

        paying = true;
        AccountManager.getInstance().openUrl(activity, payUrl, 1);
        trackPayment(activity.getApplicationContext());
    }

    public void resumePayment(Activity activity) {
        // Reopens only while a payment URL and order are held. Each reopening raises resumeCount
        // so the finish event of the replaced page is skipped: after one resume, the first
        // onPayFinished lowers the count to 0 and returns, and the second delivers the result.
        if (!TextUtils.isEmpty(payUrl) && payInfo != null) {
            resumeCount++;
            AccountManager.getInstance().openUrl(activity, payUrl, 1);
        }
    }

    public void setPayResult(int resultCode, String cpOrderNo, String transNo) {
        // A result that arrives with no active order or callback, as after reset, is dropped.
        if (payInfo == null || payCallback == null) {
            return;
        }

        String logMsg = StringCipher.decode(new byte[]{}, 12) +
            resultCode + 
            StringCipher.decode(new byte[]{}, 176) + 
            cpOrderNo + 
            StringDecoder.decode(new byte[]{}, 206) + transNo;
        LOG.d(StringCipher.decode(new byte[]{}, 198), logMsg);
        
        // Only stores the result; the callback fires later in onPayFinished. The price comes from
        // the stored order, not from the caller.
        orderResult = new OrderResultInfo.Builder().transNo(transNo).cpOrderNumber(cpOrderNo)
                .productPrice(payInfo.getOrderAmount()).resultCode(resultCode).build();
    }

    public void onPayFinished(Context context) {
        // each reopened payment page consumes one finish event before the result is delivered
        if (resumeCount > 0) {
            resumeCount--;
            return;
        }

        // No stored result means the page closed without one, so a code -1 result is built from
        // the order's own numbers.
        if (orderResult == null) {
            orderResult = new OrderResultInfo.Builder().transNo(payInfo.getTransNo())
                    .cpOrderNumber(payInfo.getCpOrderNo()).productPrice(payInfo.getOrderAmount())
                    .resultCode(-1).build();
        }

        payCallback.onVivoPayResult(orderResult.getResultCode(), orderResult);
        reportResult(context, orderResult.getResultCode(), payInfo.getTransNo());
        
        String resultMsg = StringDecoder.decode(new byte[]{}, 163) +
            orderResult.getResultCode() + 
            StringCipher.decode(new byte[]{}, 14) + 
            orderResult.getTransNo();
        LOG.d(StringDecoder.decode(new byte[]{}, 184), resultMsg);
        // Reset runs last so the next payment starts clean; the callback reference is still held.
        reset();
    }

    private void reportResult(Context context, int resultCode, String orderNo) {
        // One stat event carrying a fixed tag, the result code as a decimal string and the given
        // number.
        String[] params = {StringCipher.decode(new byte[]{}, 246), 
                      String.valueOf(resultCode), orderNo};
        StatReporter.reportEvent(context, StringCipher.decode(new byte[]{}, 71), params);
    }

    /**
     * Read only when a payment URL is built, so a change affects the next pay or payWithType call,
     * not a page already open.
     */
    public void setTestMode(boolean enabled) {
        testMode = enabled;
    }
}
