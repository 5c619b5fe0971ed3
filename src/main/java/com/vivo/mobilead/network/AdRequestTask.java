/*
 * Builds the parameter map for one ad request and sends it when call() runs. The constructor fills
 * the map from its arguments and from shared singletons: preferences, config, the context holder,
 * screen info, click counts and the session. It then wraps the map in a CachedRequest for
 * AD_REQUEST_URL with method code 2 and an AdListParser for the ad type and subtype. call() runs
 * that request through HttpRequestTask and returns the parsed list. It reports success or a
 * RequestException's code and message to the optional listener.
 */
package com.vivo.mobilead.network;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.ad.identifier.CachedIdProvider;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.ScreenSize;
import com.vivo.ic.SystemUtils;
import com.vivo.mobilead.manager.AdContextHolder;
import com.vivo.mobilead.manager.PrefsManager;
import com.vivo.mobilead.manager.ScreenInfoManager;
import com.vivo.mobilead.parser.AdListParser;
import com.vivo.mobilead.util.ClickReporter;
import com.vivo.mobilead.util.ConfigManager;
import com.vivo.mobilead.util.DeviceInfoUtil;
import com.vivo.mobilead.util.RecordHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

/**
 * 广告加载请求类
 *
 */

public class AdRequestTask implements Callable<List<AdModel>> {

    private ResultListener listener;

    private CachedRequest params;

    public AdRequestTask(String token, String packageName, int adType, int creativeType, int position,
                         int sequence, int requestNum, String viewRect, Map<String, String> shakeParams,
                         HashMap<String, String> moblieParameter, ResultListener listener, int subType, int wxOriId,
                         String businessId, String referid, int min_choice, int timeout) {
        this.listener = listener;
        // The ad type is handed to ClickReporter before anything is read from it, so the click
        // counts added below are read after this type is set.
        ClickReporter.setAdType(adType);
        // 请求参数
        HashMap<String, String> params = new HashMap<String, String>();
        String tokenKey = StringDecoderA.decode(new byte[]{}, 95);
        params.put(tokenKey, token);
        String businessIdKey = StringDecoderB.decode(new byte[]{}, 39);
        params.put(businessIdKey, businessId);
        // shakeParams is optional and null skips it. Its entries are copied after the token and
        // business id, so a shake entry with an equal key replaces that value.
        if (!(shakeParams == null)) {
            params.putAll(shakeParams);
        }
        // -1 marks an absent wxOriId; any other value, 0 included, is sent.
        if (wxOriId != -1) {
            String wxOriIdKey = StringDecoderA.decode(new byte[]{}, 154);
            String wxOriIdV = String.valueOf(wxOriId);
            params.put(wxOriIdKey, wxOriIdV);
        }
        // TextUtils.isEmpty is true for both null and "", so referid is added only when it has
        // characters.
        if (!TextUtils.isEmpty(referid)) {
            String referidKey = StringDecoderA.decode(new byte[]{}, 134);
            params.put(referidKey, referid);
        }
        // 0 means no minimum choice was given; for example, 3 adds the entry "3".
        if (min_choice != 0) {
            String minChoiceKey = StringDecoderB.decode(new byte[]{}, 20);
            String choice = String.valueOf(min_choice);
            params.put(minChoiceKey, choice);
        }
        // The timeout entry is added on every request, even when the timeout is 0.
        String timeoutKey = StringDecoderA.decode(new byte[]{}, 147);
        String timeout_V = String.valueOf(timeout);
        params.put(timeoutKey, timeout_V);
        // A null or empty package name becomes "", so the package-name entry added below never
        // holds null.
        String button_V = TextUtils.isEmpty(packageName) ? "" : packageName;
        // Only one branch adds entries: type 2 adds a zone id from preferences and a fixed pair, 4
        // adds creativeType, 5 adds subType, and any other type adds the current click count.
        switch (adType) {
            case 2:
                // getInt falls back to 1 when the preference was never stored, so type 2 always
                // sends a zone id.
                String zoneId = String.valueOf(PrefsManager.getPrefs().getInt(StringDecoderB.decode(new byte[]{}, 163), 1));
                String zoneIdKey = StringDecoderA.decode(new byte[]{}, 134);
                params.put(zoneIdKey, zoneId);
                String fixedValueKey = StringDecoderA.decode(new byte[]{}, 16);
                String fixedValue = StringDecoderB.decode(new byte[]{}, 78);
                params.put(fixedValueKey, fixedValue);
                break;
            case 4:
                String creativeKey = StringDecoderB.decode(new byte[]{}, 89);
                String creative = String.valueOf(creativeType);
                params.put(creativeKey, creative);
                break;
            case 5:
                String splashKey = StringDecoderB.decode(new byte[]{}, 232);
                String splash = String.valueOf(subType);
                params.put(splashKey, splash);
                break;
            default:
                String screen = String.valueOf(ClickReporter.getClickCount());
                String screenKey = StringDecoderA.decode(new byte[]{}, 24);
                params.put(screenKey, screen);
                break;
        }
        // The click count is added for every ad type, so types other than 2, 4 and 5 read it
        // twice.
        String prompt = String.valueOf(ClickReporter.getClickCount());
        String promptKey = StringDecoderB.decode(new byte[]{}, 157);
        params.put(promptKey, prompt);
        String pay_continue = String.valueOf(position);
        String positionKey = StringDecoderB.decode(new byte[]{}, 104);
        params.put(positionKey, pay_continue);
        String packageNameKey = StringDecoderB.decode(new byte[]{}, 204);
        params.put(packageNameKey, button_V);
        // The extra mobile parameters travel as Base64 of their JSON form; when serialization
        // yields null or "", the entry is left out.
        String creative_desc = HttpHelper.toJsonString(moblieParameter);
        if (!TextUtils.isEmpty(creative_desc)) {
            String creative_desc_base64 = HttpHelper.base64Encode(creative_desc);
            String creativeDescKey = StringDecoderA.decode(new byte[]{}, 39);
            params.put(creativeDescKey, creative_desc_base64);
        }
        String appKey = ConfigManager.getInstance().getAppKey();
        String appKeyKey = StringDecoderB.decode(new byte[]{}, 50);
        params.put(appKeyKey, appKey);
        // The record entry needs both a vivo device and recording enabled in ConfigManager.
        if (SystemUtils.isVivoPhone()) {
            if (ConfigManager.getInstance().isRecordEnabled()) {
                String livedown_time = RecordHelper.getInstance().getRecord(adType);
                String livedownTimeKey = StringDecoderA.decode(new byte[]{}, 44);
                params.put(livedownTimeKey, livedown_time);
            }
        }
        // The screen-size and identifier entries need a context; without one both are skipped and
        // the request still goes out.
        Context context = AdContextHolder.getInstance().getContext();
        if (context != null) {
            ScreenSize screenSize = ScreenInfoManager.getInstance().getScreenSize(context);
            if (screenSize != null) {
                int screenWidth = screenSize.getWidth();
                int screenHeight = screenSize.getHeight();
                String widthKey = StringDecoderB.decode(new byte[]{}, 7);
                String createnTime = String.valueOf(screenWidth);
                params.put(widthKey, createnTime);
                String heightKey = StringDecoderA.decode(new byte[]{}, 245);
                String mlatitude = String.valueOf(screenHeight);
                params.put(heightKey, mlatitude);
            }
            // 仅vivo手机走identifier
            if (SystemUtils.isVivoPhone()) {
                String pn_name = CachedIdProvider.getCachedId(context, null);
                String pnNameKey = StringDecoderB.decode(new byte[]{}, 32);
                params.put(pnNameKey, pn_name);
            }
        }
        // The sequence is sent only for ad type 5 at position 2.
        if (2 == position && 5 == adType) {
            String sequenceKey = StringDecoderA.decode(new byte[]{}, 73);
            String b_type = String.valueOf(sequence);
            params.put(sequenceKey, b_type);
        }
        String sessionId = AdContextHolder.getInstance().getSessionId();
        String sessionIdKey = StringDecoderB.decode(new byte[]{}, 129);
        params.put(sessionIdKey, sessionId);
        String choice = String.valueOf(requestNum);
        String requestNumKey = StringDecoderA.decode(new byte[]{}, 245);
        params.put(requestNumKey, choice);
        String other_info = DeviceInfoUtil.getOtherInfo();
        String otherInfoKey = StringDecoderB.decode(new byte[]{}, 60);
        params.put(otherInfoKey, other_info);
        // AdListParser gets adType and subType so the response is parsed for the same kind of ad
        // this map asks for.
        this.params = new CachedRequest(2, com.vivo.mobilead.model.UrlConfig.AD_REQUEST_URL, params, null, new AdListParser(adType, subType));
    }

    @Override
    public List<AdModel> call() throws Exception {
        // Each call creates a fresh HttpRequestTask over the stored request, so the task object
        // can be called more than once.
        HttpRequestTask task = new HttpRequestTask(params);
        try {
            // The cast is unchecked; it relies on the AdListParser attached in the constructor
            // producing a List<AdModel>.
            List<AdModel> customerSearch = (List<AdModel>) task.execute();
            if (listener != null)
                listener.onSuccess(customerSearch);
            return customerSearch;
        } catch (RequestException e) {
            if (listener != null)
                listener.onFailure(e.getErrorCode(), e.getErrorMsg());
            // Failure returns null, so a caller reading the Future must check for null as well.
            return null;
        }
    }
}
