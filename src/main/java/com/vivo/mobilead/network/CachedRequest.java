/*
 * Builds an ad network request that adds device parameters to its headers, works out its final URL
 * once and keeps it, and turns the response body into a JSON object passed to an optional parser.
 * The constructor fills the header map. getUrl then either folds the parameters into the URL (when
 * getId() is 1) or keeps them in the headers. In both cases it encrypts them while isCancelled()
 * is true and records through setRetry whether that worked. parseResponse reads the body, decodes
 * it with the charset from the response headers and maps failures to RequestException codes.
 */
package com.vivo.mobilead.network;

import android.text.TextUtils;

import com.vivo.mobilead.manager.AdController;
import com.vivo.mobilead.parser.BaseJsonParser;
import com.vivo.mobilead.util.CryptoUtil;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.VOpenLog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import decoder.StringDecoder;
import decoder.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class CachedRequest extends RequestSpec {
    /**
     * Holds the final URL from the first getUrl call. While it is null or empty, getUrl recomputes
     * it; once set, it is returned unchanged.
     */
    private String cachedContent;
    protected HashMap<String,String> headers;
    private BaseJsonParser parser;

    public CachedRequest(int method, String url, HashMap<String,String> headers, ResponseListener listener, BaseJsonParser parser) {
        super(method, url, listener);
        this.headers = headers;
        this.parser = parser;
        // getUrl reads this flag as the switch for encrypting parameters, so every new instance
        // starts with encryption on.
        setCancelled(true);
        // A null map is replaced so callers may pass null. A non-null map is filled in place and
        // stays shared with the caller.
        if (this.headers == null) this.headers = new HashMap<>();
        DeviceInfoParams.fillParams(this.headers);
    }

    @Override
    public Object parseResponse(Response2 response) throws RequestException {
        try {
            // The array stays empty if reading fails, because the IOException is only printed. An
            // empty body then fails JSON parsing below and ends with code 402120.
            byte[] bytes = new byte[0];
            try {
                bytes = HttpHelper.readAllBytes(response.content);
            } catch (IOException e) {
                e.printStackTrace();
            }
            String tempResult = new String(bytes, HttpHelper.parseCharset(response.headers, StringDecoder.decode(new byte[]{}, 146)));
            JSONObject json;
            try {
                tempResult = HttpHelper.identity(tempResult);
                json = new JSONObject(tempResult);
                LogUtil.debug(StringDecoder.decode(new byte[]{}, 16), StringDecoder.decode(new byte[]{}, 109) + tempResult);
            } catch (JSONException e6) {
                LogUtil.error(TextDecoder.decode(new byte[]{}, 5), StringDecoder.decode(new byte[]{}, 181), e6);
                throw new RequestException(402120, TextDecoder.decode(new byte[]{}, 145));
            } catch (Exception e5) {
                LogUtil.error(TextDecoder.decode(new byte[]{}, 232), StringDecoder.decode(new byte[]{}, 186), e5);
                throw new RequestException(402121, StringDecoder.decode(new byte[]{}, 174));
            }
            // With no parser, the result is null even for valid JSON.
            return parser == null ? null : parser.parse(json);
        } catch (UnsupportedEncodingException e2) {
            LogUtil.error(StringDecoder.decode(new byte[]{}, 138), TextDecoder.decode(new byte[]{}, 137), e2);
        } catch (JSONException e4) {
            LogUtil.error(TextDecoder.decode(new byte[]{}, 24), TextDecoder.decode(new byte[]{}, 73), e4);
        }
        // Reached after an unsupported charset or a JSONException thrown by parser.parse. Both
        // cases end with code 402121.
        throw new RequestException(402121, StringDecoder.decode(new byte[]{}, 84));
    }

    @Override
    public String getUrl() {
        // Only a call with no stored URL does the work below, including the HttpHelper calls.
        // Later calls return the same string.
        if (TextUtils.isEmpty(cachedContent)) {
            byte[] secretKey = new byte[0];
            boolean encryptSuccess = true;
            CryptoUtil crypto = CryptoUtil.getInstance();
            String tempUrl = super.getUrl();
            // Id 1 puts the parameters into the URL itself. Any other id keeps them in the
            // headers.
            if (getId() == 1) {
                String realUrl;
                tempUrl = DeviceInfoParams.appendParams(tempUrl, headers);
                String query = "";
                // encrypt the parameters when enabled; fall back to the plain url on failure
                if (isCancelled()) {
                    try {
                        secretKey = crypto.generateKey();
                        query = crypto.encrypt(tempUrl, secretKey);
                    } catch (Throwable e) {
                        VOpenLog.w(TextDecoder.decode(new byte[]{}, 27), StringDecoder.decode(new byte[]{}, 65) + e.getMessage());
                        query = "";
                        encryptSuccess = false;
                    }
                }
                // If encryption is on and succeeded, the encrypted query is the base. Otherwise
                // the plain URL with parameters is used, so a failed encryption still yields a
                // URL.
                if (isCancelled() && encryptSuccess) {
                    String result = HttpHelper.sendMergedRequest(tempUrl, false, query, false);
                    realUrl = HttpHelper.appendQueryParam(query, StringDecoder.decode(new byte[]{}, 234), result);
                } else {
                    String result = HttpHelper.sendMergedRequest(tempUrl, true, "", false);
                    realUrl = HttpHelper.appendQueryParam(tempUrl, TextDecoder.decode(new byte[]{}, 110), result);
                }
                LogUtil.debug(TextDecoder.decode(new byte[]{}, 1), StringDecoder.decode(new byte[]{}, 108) + realUrl);
                cachedContent = realUrl;
            } else {
                cachedContent = tempUrl;
                if (isCancelled()) {
                    try {
                        secretKey = crypto.generateKey();
                        Map<String, String> encryptHeaders = DeviceInfoParams.filterParams(headers, DeviceInfoParams.getKeys());
                        Map<String, String> result = crypto.encryptParams(encryptHeaders, secretKey);
                        // Encrypted values are merged only when the result is non-empty. A null or
                        // empty map leaves the headers as they were.
                        if (result != null && result.size() > 0) {
                            headers.putAll(result);
                        }
                    } catch (Throwable e) {
                        String acid;
                        String adId;
                        String uuid;
                        // With no header map, empty strings are reported in place of the three
                        // values.
                        if (headers != null) {
                            acid = headers.get(TextDecoder.decode(new byte[]{}, 67));
                            adId = headers.get(StringDecoder.decode(new byte[]{}, 130));
                            uuid = headers.get(StringDecoder.decode(new byte[]{}, 144));
                        } else {
                            acid = "";
                            adId = "";
                            uuid = "";
                        }
                        AdController.getInstance().reportError(e, true, acid, adId, uuid);
                        VOpenLog.w(StringDecoder.decode(new byte[]{}, 221), TextDecoder.decode(new byte[]{}, 111) + e.getMessage());
                        encryptSuccess = false;
                    }
                }
                // Runs while the headers still hold both the plain and the encrypted values. The
                // removal of the plain keys happens only after this call.
                HttpHelper.requestAndStoreResult(cachedContent, headers);
                // plain values are dropped once their encrypted form was added
                if (isCancelled() && encryptSuccess) {
                    String keys[] = DeviceInfoParams.getKeys();
                    for (String key :
                            keys) {
                        headers.remove(key);
                    }
                }

            }
            // encryptSuccess starts true, so the flag is also true when encryption was off. It is
            // false only after a caught encryption failure.
            setRetry(encryptSuccess);
        }
        return cachedContent;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Returns the live map, so changes made by getUrl show here: added encrypted values and
        // removed plain keys. Calling this before getUrl gives the unencrypted parameters.
        return headers;
    }
}
