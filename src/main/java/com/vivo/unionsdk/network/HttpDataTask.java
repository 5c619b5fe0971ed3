/*
 * Runs one HTTP request as a SafetyTask and reports the outcome to a DataLoadListener. doTask does
 * nothing unless SdkInitializer is enabled. Otherwise it opens the URL, picks the method from
 * requestType, adds a signature pair to the params and writes them as a form-encoded or JSON body.
 * A 200 response with a parser is read whole, parsed as a JSONObject, and the parser's DataResult
 * goes to onDataLoadSucceeded. In any other case a StreamLoadCallback listener gets the raw stream
 * instead. Failures use DataLoadError code 0 for a thrown exception, 1 for a parse failure and 2
 * for an unusable response.
 */
package com.vivo.unionsdk.network;

import android.text.TextUtils;

import com.vivo.unionsdk.account.SdkInitializer;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

import org.json.JSONObject;

public class HttpDataTask extends SafetyTask {
    private final static Charset CHARSET = StandardCharsets.UTF_8;
    /**
     * The caller's map is used directly, and doTask adds the signature pair to it.
     */
    private HashMap<String, String> params;
    private String url;
    private DataLoadListener listener;
    private DataParser parser;
    private int requestType;
    private boolean sendAsJson = false;

    public HttpDataTask(HashMap<String, String> params, int requestType, String url, DataLoadListener listener, DataParser parser) {
        this.params = params;
        this.url = url;
        this.listener = listener;
        this.parser = parser;
        this.requestType = requestType;
    }

    /**
     * Each key and value is URL-encoded as UTF-8, null values become empty, and a '&' follows
     * every pair including the last; for example a=1 and b="x y" give "a=1&b=x+y&", in map
     * iteration order.
     */
    private String encodeParams(Map<String, String> params) {
        StringBuilder result = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                result.append(URLEncoder.encode(entry.getKey(), CHARSET.name()));
                result.append('=');
                String value = entry.getValue();
                result.append(value == null ? "" : URLEncoder.encode(value, CHARSET.name()));
                result.append('&');
            }
        } catch (UnsupportedEncodingException e) {
            return "";
        }
        return result.toString();
    }
    @Override
    public void doTask() {
        // Returns without any listener callback.
        if (!SdkInitializer.getInstance().isEnabled()) return;
        HttpURLConnection connection = null;
        InputStream is = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // requestType 1 selects one method and every other value selects the other.
            if(requestType == 1){
                connection.setRequestMethod(StringDecoderA.decode(new byte[0], 123));
            } else {
                connection.setRequestMethod(StringDecoderB.decode(new byte[0], 174));
            }
            // Only a connect timeout of 5000 ms is set; reading uses the connection's default read
            // timeout.
            connection.setConnectTimeout(5000);
            connection.setDoInput(true);
            connection.setInstanceFollowRedirects(true);
            if(sendAsJson){
                connection.setRequestProperty(StringDecoderB.decode(new byte[0], 33), StringDecoderA.decode(new byte[0], 59));
            }
            // With null params no body is written and the signature step is skipped.
            if (params != null) {
                String signKey = null;
                String signVal = null;
                // Adds the signature pair to the request parameters
                String[] signParam = UrlHelpers.getSignParamForPostRequest(params);
                // The pair is used only when the array has at least two elements and both are
                // non-empty; otherwise the request goes unsigned.
                if(signParam.length > 1){
                    signKey = signParam[0];
                    signVal = signParam[1];
                }
                if (!(TextUtils.isEmpty(signKey) || TextUtils.isEmpty(signVal))) {
                    params.put(signKey, signVal);
                }
                PrintWriter out = new PrintWriter(connection.getOutputStream());
                if(sendAsJson) {
                    out.write(new JSONObject(params).toString());
                } else {
                    String requestParams = encodeParams(params);
                    out.write(requestParams);
                }
                out.flush();
                out.close();
            }
            // Success needs both status 200 and a parser; without those, a StreamLoadCallback
            // listener still gets the stream, and any other listener gets code 2.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK && parser != null) {
                is = connection.getInputStream();
            } else if(listener instanceof StreamLoadCallback){
                is = connection.getInputStream();
                if(is == null) {
                    listener.onDataLoadFailed(new DataLoadError(2));
                    return;
                }
                ((StreamLoadCallback)listener).onStreamLoaded(is);
                return;
            }  else {
                if(listener != null){
                    listener.onDataLoadFailed(new DataLoadError(2));
                }
                return;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, CHARSET));
            StringBuilder builder = new StringBuilder();
            // Reads line by line and appends a separator after each line.
            for (String line = null; (line = reader.readLine()) != null; ) {
                builder.append(line).append(StringDecoderA.decode(new byte[0], 145));
            }
            // An exception from parsing, from the parser or from onDataLoadSucceeded itself lands
            // here as code 1, so a listener can get a failure after a success call.
            try {
                JSONObject object = new JSONObject(builder.toString());
                DataResult dataResult = parser.parseData(object);
                if (listener != null) {
                    listener.onDataLoadSucceeded(dataResult);
                }
            } catch (Exception e) {
                if (listener != null) {
                    listener.onDataLoadFailed(new DataLoadError(1));
                }
                LOG.e(StringDecoderB.decode(new byte[0], 255), StringDecoderB.decode(new byte[0], 8), e);
            }
        } catch (Exception e) {
            if(listener != null){
                listener.onDataLoadFailed(new DataLoadError(0));
            }
            LOG.e(StringDecoderA.decode(new byte[0], 68), StringDecoderB.decode(new byte[0], 30), e);
            return;
        } finally {
            // The stream is closed here even after onStreamLoaded returns, so that callback must
            // finish reading before it returns. A close failure calls onDataLoadFailed with null,
            // which can follow a success call.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    LOG.e(StringDecoderB.decode(new byte[0], 148), StringDecoderA.decode(new byte[0], 18), e);
                    if(listener != null){
                        listener.onDataLoadFailed(null);
                    }
                }
            }
            // Disconnects on every path after the connection was created, including the early
            // returns.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
