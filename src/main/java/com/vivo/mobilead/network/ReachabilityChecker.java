/*
 * Probes a URL with one request and reports whether the server answered with a status from 200 to
 * 399. If a context exists and CacheUtil reports it restricted, false is returned before any
 * connection is made. Any exception while connecting is logged and leaves the result false. The
 * finally block disconnects; if that throws, the log tag and message are the ones set by the path
 * the request took.
 */
package com.vivo.mobilead.network;

import com.vivo.mobilead.manager.AdContextHolder;
import com.vivo.mobilead.util.CacheUtil;
import com.vivo.mobilead.util.ConfigManager;
import com.vivo.mobilead.util.IoUtils;
import com.vivo.mobilead.util.LogUtil;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class ReachabilityChecker extends BaseRequest {


    public boolean isReachable(String url) {
        // The restriction check runs only when a context is held; with no context the probe goes
        // ahead.
        if (AdContextHolder.getInstance().getContext()!=null&&
                CacheUtil.isRestricted(AdContextHolder.getInstance().getContext())){
            return false;
        }

        // reachable stays false unless a response code was actually read.
        boolean reachable = false;
        HttpURLConnection connection = null;
        int responseCode = 0;
        // 关闭连接失败时的日志内容随请求结果而不同
        String closeTag = null;
        String closeMessage = null;
        try {
            connection = openConnection(new URL(url));
            // Connect and read are each limited to 10 * 1000 = 10000 ms, so an unresponsive host
            // yields false after the limit.
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            connection.setDoOutput(false);
            connection.setUseCaches(false);
            connection.setRequestMethod(StringDecoderA.decode(new byte[]{}, 59));
            connection.setRequestProperty(StringDecoderB.decode(new byte[]{}, 127), ConfigManager.getInstance().getAppKey());
            // getResponseCode sends the request and waits for the status line. Redirects count as
            // reachable: 304 gives true, 404 gives false, and -1 (no valid HTTP status) gives
            // false.
            responseCode = connection.getResponseCode();
            LogUtil.debug(StringDecoderA.decode(new byte[]{}, 165), StringDecoderB.decode(new byte[]{}, 99) + responseCode);
            reachable = responseCode >= HttpURLConnection.HTTP_OK && responseCode <= 399;
            closeTag = StringDecoderA.decode(new byte[]{}, 177);
            closeMessage = StringDecoderA.decode(new byte[]{}, 7);
        } catch (EOFException e) {
            LogUtil.error(StringDecoderB.decode(new byte[]{}, 65), StringDecoderA.decode(new byte[]{}, 141), e);
            closeTag = StringDecoderB.decode(new byte[]{}, 15);
            closeMessage = StringDecoderA.decode(new byte[]{}, 100);
        } catch (IOException e) {
            LogUtil.error(StringDecoderB.decode(new byte[]{}, 61), StringDecoderA.decode(new byte[]{}, 36), e);
            closeTag = StringDecoderA.decode(new byte[]{}, 165);
            closeMessage = StringDecoderA.decode(new byte[]{}, 248);
        } catch (Exception e) {
            LogUtil.error(StringDecoderA.decode(new byte[]{}, 22), StringDecoderB.decode(new byte[]{}, 84), e);
            closeTag = StringDecoderB.decode(new byte[]{}, 130);
            closeMessage = StringDecoderA.decode(new byte[]{}, 61);
        } finally {
            try {
                IoUtils.closeQuietly(new Closeable[]{null});
                IoUtils.closeQuietly(new Closeable[]{null});

                // connection is still null when building the URL or opening the connection failed.
                if (null != connection) {
                    connection.disconnect();
                }
            } catch (Exception e) {
                // A fallback tag and message are used when no earlier branch set one.
                if (closeTag == null) {
                    closeTag = StringDecoderA.decode(new byte[]{}, 185);
                    closeMessage = StringDecoderB.decode(new byte[]{}, 114);
                }
                LogUtil.error(closeTag, closeMessage + e);
            }
        }

        return reachable;
    }

    /**
     * URL.openConnection only creates the connection object without connecting. HTTPS connections
     * are passed to HttpHelper.applyDefaultSslFactory first, and plain HTTP ones are returned
     * unchanged.
     */
    private HttpURLConnection openConnection(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        if (connection instanceof HttpsURLConnection) {
            HttpHelper.applyDefaultSslFactory((HttpsURLConnection) connection);
        }
        return connection;
    }
}
