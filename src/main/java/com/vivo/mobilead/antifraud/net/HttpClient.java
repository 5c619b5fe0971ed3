package com.vivo.mobilead.antifraud.net;

import com.vivo.mobilead.antifraud.util.StreamUtils;
import com.vivo.mobilead.network.HttpHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a body to the anti-fraud server and hands the answer to a callback, trying again while it asks for that.
 */
public final class HttpClient {
    private HttpConfigs config;

    public HttpClient withConfig(HttpConfigs config) {
        this.config = config;
        return this;
    }

    public void send(byte[] body, boolean encrypted, String extra, Callback<?> callback) {
        RequestState state = callback.request;
        state.body = body;
        state.extra = extra;
        for (state.attempt = 0; state.attempt < state.maxAttempts; state.attempt++) {
            int code = 0;
            String response = "";
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(HttpConfigs.serverUrl).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                if (config != null && config.appId != null) {
                    connection.setRequestProperty("appId", config.appId);
                }
                OutputStream out = connection.getOutputStream();
                out.write(state.body);
                out.close();
                code = connection.getResponseCode();
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                if (in != null) {
                    byte[] bytes = HttpHelper.readAllBytes(in);
                    StreamUtils.closeStream(in);
                    response = new String(bytes, "UTF-8");
                }
                connection.disconnect();
                if (code == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response);
                    return;
                }
            } catch (IOException e) {
                code = 0;
                response = String.valueOf(e);
            }
            if (callback.onFailure(response, code)) {
                return;
            }
        }
    }

    /** What one send has done so far. */
    public static final class RequestState {
        public boolean hasError;
        public int attempt;
        public int maxAttempts;
        public byte[] body;
        public String extra;
    }

    public abstract static class Callback<T> {
        protected final RequestState request = new RequestState();

        public Callback(boolean async, int maxAttempts) {
            request.maxAttempts = maxAttempts;
        }

        public abstract void onSuccess(String response);

        /** Returns true once no attempt is left, i.e. the send has failed for good. */
        public boolean onFailure(String response, int code) {
            return request.attempt + 1 >= request.maxAttempts;
        }
    }
}
