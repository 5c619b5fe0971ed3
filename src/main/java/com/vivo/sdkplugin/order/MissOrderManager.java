/*
 * Tracks payment orders that were missed and reports them. reportOrderEvent posts device and app
 * details to MISS_ORDER_QUERY_URL, and its parser passes the returned array text to
 * processMissedOrders. processMissedOrders builds OrderResultInfo entries, records a stat event,
 * stores their transaction numbers in the shared orderNumbers list and hands the batch to the
 * MissOrderEventHandler. hasMatchingOrder later compares a caller's list against that stored list.
 * uploadOrders, sendCompleteOrders and queryOrders send joined order numbers or commands outward
 * and never touch the stored list.
 */
package com.vivo.sdkplugin.order;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.sdkplugin.info.PluginInfo;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.QueryOrderCommand;
import com.vivo.unionsdk.cmd.SendCompleteOrderCommand;
import com.vivo.unionsdk.account.AccountManager;
import com.vivo.unionsdk.cookie.CookieHelper;
import com.vivo.unionsdk.network.DataLoadError;
import com.vivo.unionsdk.network.DataLoadListener;
import com.vivo.unionsdk.network.DataLoader;
import com.vivo.unionsdk.network.DataParser;
import com.vivo.unionsdk.network.DataResult;
import com.vivo.unionsdk.RequestUrls;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.stat.DeviceParams;
import com.vivo.unionsdk.stat.StatReporter;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MissOrderManager {
    private Context  context;
    private MissOrderEventHandler handler;

    /**
     * Transaction numbers from the last non-empty batch handled by processMissedOrders, or from a
     * direct saveOrderNumbers call; only hasMatchingOrder reads them.
     */
    private final List<String> orderNumbers = new ArrayList<String>();

    public MissOrderManager(Context context, MissOrderEventHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * 将订单列表（最多前100个）拼接成字符串
     */
    private String joinOrderNumbers(List<String> orders) {
        if (orders == null || orders.isEmpty()) {
            return null;
        }
        // Only the first 100 entries are considered, and empty ones among them are dropped rather
        // than replaced by later entries: with 150 entries, 3 of the first 100 being empty, 97
        // numbers are joined.
        int size = Math.min(orders.size(), 100);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < size; i++) {
            if (TextUtils.isEmpty(orders.get(i))) {
                continue;
            }
            // The separator goes before every entry except the first one written, so ["a", "",
            // "b"] gives a, separator, b with no doubled or trailing separator. If every
            // considered entry is empty the result is an empty string rather than null, and
            // callers reject both with TextUtils.isEmpty.
            if (sb.length() > 0) {
                sb.append(StringDecoderA.decode(new byte[]{}, 175));
            }
            sb.append(orders.get(i));
        }

        return sb.toString();
    }

    /**
     * 判断是否包含已保存的订单
     */
    public boolean hasMatchingOrder(List<String> orders) {
        boolean result = false;
        // An empty list on either side cannot overlap, so the answer is false without comparing.
        if (orderNumbers.size() == 0 || orders == null || orders.size() == 0) {
            return false;
        }

        try {
            // True when at least one string appears in both lists, compared with equals, so order
            // and duplicates make no difference.
            result = !Collections.disjoint(orders, this.orderNumbers);
        } catch (Exception e) {
            LOG.e(StringDecoderB.decode(new byte[]{}, 37), StringDecoderA.decode(new byte[]{}, 212), e);
            result = false;
        }

        return result;
    }

    /**
     * 向服务发送完成订单命令
     */
    public void sendCompleteOrders(List<String> pendingOrderNumbers) {
        String orderNumber = joinOrderNumbers(pendingOrderNumbers);
        // A null or empty joined string sends no command.
        if(!TextUtils.isEmpty(orderNumber)) {
            SendCompleteOrderCommand orderCommand = new SendCompleteOrderCommand();
            orderCommand.setParams(orderNumber);
            CommandClient.getInstance().sendCommandToServer(context.getPackageName(), orderCommand);
        }
    }

    public void saveOrderNumbers(List<String> orders) {
        // Null leaves the stored list unchanged, an empty list clears it, and any other list
        // replaces its whole content.
        if (orders == null) {
            return;
        }
        try {
            orderNumbers.clear();
            orderNumbers.addAll(orders);
        } catch (Exception e) {
            LOG.e(StringDecoderB.decode(new byte[]{}, 72), StringDecoderA.decode(new byte[]{}, 118), e);
        }
    }

    /**
     * 上传订单信息
     */
    public void uploadOrders(List<String> orderNumbers, String packageName) {
        // Nothing is sent when no non-empty number is among the first 100 entries.
        String orderNumber = joinOrderNumbers(orderNumbers);
        if (TextUtils.isEmpty(orderNumber)) {
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        DeviceParams.addIdentifiers(params, context);

        String appVersion = Helpers.formatPackageVersion(context);
        params.put(StringDecoderA.decode(new byte[]{}, 250), appVersion);
        params.put(StringDecoderA.decode(new byte[]{}, 76), StringDecoderB.decode(new byte[]{}, 106));
        String name = context.getPackageName();
        params.put(StringDecoderB.decode(new byte[]{}, 160), name);
        // The IMEI is only read and sent below API level 29; from 29 on that key is left out of
        // the map.
        if (Build.VERSION.SDK_INT < 29) {
            String imei = Device.getImei(context);
            params.put(StringDecoderB.decode(new byte[]{}, 202), imei);
        }
        String terminalModel = Device.getProductName();
        params.put(StringDecoderB.decode(new byte[]{}, 215), terminalModel);
        params.put(StringDecoderB.decode(new byte[]{}, 17), orderNumber);

        // The login package comes from cookie data here, while reportOrderEvent reads it from
        // AccountManager; with no info the key is omitted.
        PluginInfo loginInfo = CookieHelper.parseCookieData(RequestUrls.PLUGIN_INFO_URL);
        if(loginInfo != null){
            String pkg = loginInfo.getEffectivePackage();
            params.put(StringDecoderB.decode(new byte[]{}, 200), pkg);
        }
        // The caller's packageName goes under its own key, separate from this context's package
        // name added above.
        params.put(StringDecoderA.decode(new byte[]{}, 66), packageName);
        // Both callbacks only log, and the parser ignores the response body, so the upload result
        // never reaches the caller or the stored list.
        DataLoader.load(RequestUrls.MISS_ORDER_UPLOAD_URL, params, new DataLoadListener() {
            @Override
            public void onDataLoadFailed(DataLoadError error) {
                LOG.d(StringDecoderB.decode(new byte[]{}, 251), StringDecoderB.decode(new byte[]{}, 64));
            }

            @Override
            public void onDataLoadSucceeded(DataResult result) {
                LOG.d(StringDecoderB.decode(new byte[]{}, 34), StringDecoderB.decode(new byte[]{}, 184));
            }
        }, new DataParser() {
            @Override
            public DataResult parseData(JSONObject response) {
                return new DataResult();
            }
        });
    }

    /**
     * 向服务发送查询订单命令
     */
    public void queryOrders() {
        QueryOrderCommand orderCommand = new QueryOrderCommand();
        CommandClient.getInstance().sendCommandToServer(context.getPackageName(), orderCommand);
    }

    /**
     * Sends device, app and login details plus data to MISS_ORDER_QUERY_URL; the response reaches
     * processMissedOrders through the parser below.
     */
    public void reportOrderEvent(String event, String data) {
        HashMap<String, String> params = new HashMap<String, String>();
        DeviceParams.addIdentifiers(params, context);

        String appVersion = Helpers.formatPackageVersion(context);
        params.put(StringDecoderB.decode(new byte[]{}, 10), appVersion);
        params.put(StringDecoderB.decode(new byte[]{}, 142), StringDecoderA.decode(new byte[]{}, 91));
        String name = context.getPackageName();
        params.put(StringDecoderA.decode(new byte[]{}, 162), name);
        if (Build.VERSION.SDK_INT < 29) {
            String imei = Device.getImei(context);
            params.put(StringDecoderA.decode(new byte[]{}, 152), imei);
        }
        String terminalModel = Device.getProductName();
        params.put(StringDecoderB.decode(new byte[]{}, 19), terminalModel);

        PluginInfo loginInfo = AccountManager.getInstance().getLoginInfo();
        if(loginInfo != null){
            String pkg = loginInfo.getEffectivePackage();
            params.put(StringDecoderB.decode(new byte[]{}, 26), pkg);
        }
        params.put(StringDecoderA.decode(new byte[]{}, 24), data);
        DataLoader.load(RequestUrls.MISS_ORDER_QUERY_URL, params, new DataLoadListener() {
            @Override
            public void onDataLoadFailed(DataLoadError error) {
                LOG.d(StringDecoderA.decode(new byte[]{}, 241), StringDecoderB.decode(new byte[]{}, 95));
            }

            @Override
            public void onDataLoadSucceeded(DataResult result) {
                LOG.d(StringDecoderA.decode(new byte[]{}, 21), StringDecoderA.decode(new byte[]{}, 37));
            }
        }, new DataParser() {
            @Override
            public DataResult parseData(JSONObject response) throws JSONException {
                // getJSONArray throws JSONException when the key is missing or is not an array,
                // and parseData declares that exception for DataLoader.
                JSONArray missOrders = response.getJSONArray(StringDecoderA.decode(new byte[]{}, 65));
                if(missOrders == null){
                    LOG.e(StringDecoderA.decode(new byte[]{}, 180), StringDecoderA.decode(new byte[]{}, 251));
                    return null;
                }

                // The array is turned back into text because processMissedOrders takes a string
                // and parses it again; null is returned since the callbacks don't use the result.
                processMissedOrders(missOrders.toString());
                return null;
            }
        });
    }

    public void processMissedOrders(String data) {
        if (TextUtils.isEmpty(data) ) {
            return;
        }
        // With no handler the data is neither parsed, reported nor saved.
        if (handler != null) {
            try {
                List<OrderResultInfo> missedOrders = new ArrayList<OrderResultInfo>();
                List<String> transNos = new ArrayList<String>();

                JSONArray orders = new JSONArray(data);
                StringBuilder orderNumbers = new StringBuilder();// 用于事件统计
                for (int i = 0; i < orders.length(); i++) {
                    // Each element yields one OrderResultInfo and one transaction number at the
                    // same index.
                    JSONObject order = (JSONObject) orders.get(i);
                    OrderResultInfo orderInfo = new OrderResultInfo.Builder()
                            .cpOrderNumber(order.getString(StringDecoderA.decode(new byte[]{}, 209)))
                            .transNo(order.getString(StringDecoderA.decode(new byte[]{}, 239)))
                            .build();
                    missedOrders.add(orderInfo);
                    transNos.add(orderInfo.getTransNo());

                    // The stat string joins one field per order with a separator only between
                    // entries, so three orders give three values and two separators.
                    orderNumbers.append(order.getString(StringDecoderA.decode(new byte[]{}, 152)));
                    if (i < orders.length() - 1) {
                        orderNumbers.append(StringDecoderA.decode(new byte[]{}, 96));
                    }
                }
                // An empty array returns here, so the previously saved numbers stay and no event
                // or handler call happens.
                if (missedOrders.isEmpty()) {
                    return;
                }

                // 事件统计
                StatReporter.reportEvent(this.context, StringDecoderB.decode(new byte[]{}, 29), new String[]{orderNumbers.toString()});

                // 保存交易号，供 hasMatchingOrder 检查
                saveOrderNumbers(transNos);

                // 通知对方应用，抓到了漏单
                handler.process(missedOrders);
            } catch (JSONException e) {
                // A missing key in any element ends the whole batch before the stat report, save
                // and handler call, so nothing from it is kept.
                String msg = e.getMessage();
                LOG.e(StringDecoderA.decode(new byte[]{}, 120), msg);
            }
        }

    }

}
