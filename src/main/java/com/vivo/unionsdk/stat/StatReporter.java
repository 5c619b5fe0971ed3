/*
 * Sends statistics events and payment records to the stat service. reportEvent numbers its
 * parameters into a map keyed by event ID, reportWithPackage resolves the install and origin
 * packages from PluginRegistry, and the report overloads end in DeviceParams.report. reportPayInfo
 * builds its own map with DeviceParams identifiers and posts it through DataLoader. It then feeds
 * success or failure back as an app-status event through reportAppStatus. The class keeps no
 * state, and cookie clearing is handed to DeviceParams.
 */
package com.vivo.unionsdk.stat;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.sdkplugin.info.PluginInfo;
import com.vivo.sdkplugin.info.PluginRegistry;
import com.vivo.unionsdk.RequestUrls;
import com.vivo.unionsdk.account.UnionSdkCore;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.network.DataLoadError;
import com.vivo.unionsdk.network.DataLoadListener;
import com.vivo.unionsdk.network.DataLoader;
import com.vivo.unionsdk.network.DataParser;
import com.vivo.unionsdk.network.DataResult;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.NetworkUnit;

import java.util.HashMap;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

import org.json.JSONException;
import org.json.JSONObject;

public class StatReporter {

    /**
     * Delegates to collectAppInfo, which sends one event carrying the version name, a decoded
     * status, the error text and the connection type.
     */
    public static void reportAppStatus(Context context, boolean success, String errorMsg) {
        collectAppInfo(context, success, errorMsg);
    }

    private static void collectAppInfo(Context context, boolean success, String errorMsg) {
        String eventId = StringDecoderA.decode(new byte[]{}, 229);
        String status = success ? StringDecoderB.decode(new byte[]{}, 186)
                : StringDecoderA.decode(new byte[]{}, 227);
        // The catch also covers reading the version name and connection type, not just the send,
        // so callers such as the pay callbacks below are never interrupted.
        try {
            reportEvent(context, eventId, new String[]{Helpers.getAppVersionName(context, context.getPackageName()), status, errorMsg, NetworkUnit.getConnectionType(context)});
        } catch (Exception e) {
            // reporting is best effort, failures are ignored
        } 
    }

    public static void clearCookies(Context context) {
        DeviceParams.clearCookies(context);
    }

    public static void reportNoop(Context context, String noop) {
    }

    public static void reportEvent(Context context, String eventId, String... params) {
        // Does nothing for an empty event ID or a null context.
        if (!TextUtils.isEmpty(eventId) && context != null) {
            HashMap map = new HashMap();
            map.put(StringDecoderA.decode(new byte[]{}, 109), eventId);
            // Parameters are stored under a decoded prefix plus a 1-based index, so three params
            // give the keys prefix1, prefix2 and prefix3. A null element is stored as a null
            // value.
            for (int i = 1; i <= params.length; i++) {
                map.put(StringDecoderA.decode(new byte[]{}, 195) + i, params[i - 1]);
            }
            reportWithPackage(map, context);
        }
    }

    /**
     * When no plugin is registered for this package, both packages stay null. instPackage fills
     * the queryPkg slot, originPackage fills the transNo slot, and the report is sent immediately.
     */
    public static void reportWithPackage(HashMap<String, String> reportParams, Context context) {
        String packageName = context.getPackageName();
        PluginInfo pluginInfo = PluginRegistry.getInstance().getPluginByPackage(packageName);
        String instPackage = null;
        String originPackage = null;
        if (pluginInfo != null) {
            instPackage = pluginInfo.getEffectivePackage();
            originPackage = pluginInfo.getPackageName();
        }
        report(reportParams, context, UnionSdkCore.getAppTypeOf(context, packageName), packageName, instPackage, originPackage, true);
    }

    /**
     * Overloads without the immediately flag default it to true, and those without transNo pass
     * null through the six-argument form.
     */
    public static void report(HashMap<String, String> reportParams, Context context, int appType, String packageName, String queryPkg) {
        report(reportParams, context, appType, packageName, queryPkg, true);
    }

    public static void report(HashMap<String, String> params, Context context, int appType, String packageName, String queryPkg, String transNo) {
        report(params, context, appType, packageName, queryPkg, transNo, true);
    }

    public static void report(HashMap<String, String> reportParams, Context context, int appId, String packageName, String queryPkg, boolean immediately) {
        DeviceParams.report(reportParams, context, appId, packageName, queryPkg, null, immediately);
    }

    public static void report(HashMap<String, String> params, Context context, int appType, String packageName, String queryPkg, String transNo, boolean immediately) {
        DeviceParams.report(params, context, appType, packageName, queryPkg, transNo, immediately);
    }

    /**
     * Posts the pay record to RequestUrls.statUrl. The transaction number and the CP order number
     * are each added under their own key, and only when non-empty; the channel parameters are
     * added as well.
     */
    public static void reportPayInfo(final Context context, VivoPayInfo payInfo) {
        HashMap params = new HashMap();
        DeviceParams.addIdentifiers(params, context);


        params.put(StringDecoderB.decode(new byte[]{}, 238), Device.getProductName());
        params.put(StringDecoderB.decode(new byte[]{}, 132), StringDecoderB.decode(new byte[]{}, 141));
        String appId = payInfo.getAppId();
        params.put(StringDecoderB.decode(new byte[]{}, 196), appId);
        String transNo;
        if (!TextUtils.isEmpty(payInfo.getTransNo())) {

            transNo = payInfo.getTransNo();
            params.put(StringDecoderA.decode(new byte[]{}, 5), transNo);

        }
        if (!TextUtils.isEmpty(payInfo.getCpOrderNo())) {

            transNo = payInfo.getCpOrderNo();
            params.put(StringDecoderA.decode(new byte[]{}, 150), transNo);

        }

        String queryPkg = ChannelInfoManager.getInstance().getChannelParams();
        params.put(StringDecoderA.decode(new byte[]{}, 17), queryPkg);

        params.put(StringDecoderB.decode(new byte[]{}, 219), StringDecoderB.decode(new byte[]{}, 106));
        DataLoader.load(RequestUrls.statUrl, params, new DataLoadListener() {
            @Override
            public void onDataLoadSucceeded(DataResult data) {
                // A null result or any status other than 200 counts as failure, with the result
                // data as the message. The parser below stores that data as a String, which the
                // cast relies on.
                if (data == null || data.getStatusCode() != 200) {
                    StatReporter.reportAppStatus(context, false, data == null ? "" : (String) data.getData());
                } else {
                    // On success, the channel parameters are sent as the message text.
                    StatReporter.reportAppStatus(context, true, ChannelInfoManager.getInstance().getChannelParams());
                }
            }

            @Override
            public void onDataLoadFailed(DataLoadError error) {
                StatReporter.reportAppStatus(context, false, error.getErrorMessage());
            }
        }, new DataParser() {
            @Override
            public DataResult parseData(JSONObject object) throws JSONException {
                // Returns null for a null object, which the success callback treats as failure.
                // Otherwise data and status are set only when their checked keys exist, and the
                // DataResult defaults apply when they do not.
                if (object != null) {
                    DataResult result = new DataResult();
                    if (object.has(StringDecoderB.decode(new byte[]{}, 232))) {
                        result.setData(object.getString(StringDecoderA.decode(new byte[]{}, 238)));
                    }
                    if (object.has(StringDecoderB.decode(new byte[]{}, 224))) {
                        result.setStatusCode(object.getInt(StringDecoderB.decode(new byte[]{}, 8)));
                    }
                    return result;
                }
                return null;
            }
        });
    }


}
