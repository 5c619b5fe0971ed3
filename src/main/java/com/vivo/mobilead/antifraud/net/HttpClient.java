/*
 * Sends one POST body to HttpConfigs.serverUrl and retries in a loop. The retry state lives in the
 * callback's RequestState, which send and Callback.onFailure both read. A 200 response goes to
 * onSuccess and ends the send. Any other status, or an I/O failure, goes to onFailure, whose true
 * return stops further attempts.
 */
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
    /**
     * Optional: when null, or when its appId is null, requests go out without the appId header.
     */
    private HttpConfigs config;

    public HttpClient withConfig(HttpConfigs config) {
        this.config = config;
        return this;
    }

    /**
     * The encrypted flag is not read here. The body is sent as given, and extra is only stored in
     * the callback's state. When maxAttempts is 0 or less, the loop never runs and neither
     * callback is called.
     */
    public void send(byte[] body, boolean encrypted, String extra, Callback<?> callback) {
        // Shares the callback's own state object, so onFailure can see the current attempt number
        // while send advances it.
        RequestState state = callback.request;
        state.body = body;
        state.extra = extra;
        // The counter is a field of RequestState rather than a local, so Callback.onFailure can
        // compare it with maxAttempts.
        for (state.attempt = 0; state.attempt < state.maxAttempts; state.attempt++) {
            int code = 0;
            String response = "";
            HttpURLConnection connection = null;
            OutputStream out = null;
            InputStream in = null;
            try {
                // The URL is read from the static field on every attempt, so a change between
                // attempts takes effect on the next one.
                connection = (HttpURLConnection) new URL(HttpConfigs.serverUrl).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                if (config != null && config.appId != null) {
                    connection.setRequestProperty("appId", config.appId);
                }
                out = connection.getOutputStream();
                out.write(state.body);
                out.close();
                code = connection.getResponseCode();
                in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                if (in != null) {
                    response = new String(HttpHelper.readAllBytes(in), "UTF-8");
                }
                // Only exactly 200 counts as success. Any other code, including other 2xx or 3xx
                // codes, falls through to onFailure with the body that was read.
                if (code == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(response);
                    return;
                }
            } catch (IOException e) {
                // An I/O failure is reported to onFailure as code 0, with the exception's text as
                // the response.
                code = 0;
                response = String.valueOf(e);
            } finally {
                StreamUtils.closeStream(out);
                StreamUtils.closeStream(in);
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // Returning true ends the send. Returning false moves on to the next attempt, until
            // attempt reaches maxAttempts.
            if (callback.onFailure(response, code)) {
                return;
            }
        }
    }

    /** What one send has done so far. */
    public static final class RequestState {
        /**
         * hasError is not set anywhere in HttpClient.
         */
        public boolean hasError;
        public int attempt;
        public int maxAttempts;
        public byte[] body;
        public String extra;
    }

    public abstract static class Callback<T> {
        protected final RequestState request = new RequestState();

        /**
         * async is accepted but not stored. Only maxAttempts reaches the request state.
         */
        public Callback(boolean async, int maxAttempts) {
            request.maxAttempts = maxAttempts;
        }

        public abstract void onSuccess(String response);

        /** Returns true once no attempt is left, i.e. the send has failed for good. */
        public boolean onFailure(String response, int code) {
            // Example: with maxAttempts 3, attempts 0 and 1 return false, so send retries, and
            // attempt 2 returns true because 2 + 1 >= 3, which stops the loop.
            return request.attempt + 1 >= request.maxAttempts;
        }
    }
}
