/*
 * Hands out one shared factory that opens URL connections, either directly or through a given
 * proxy.
 */
package com.vivo.ic.dm.network;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;

/**
 * 打开下载与探测用的连接
 */
public class ConnectionFactory {

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile ConnectionFactory instance;

    public static ConnectionFactory getInstance() {
        if (instance == null) {
            synchronized (ConnectionFactory.class) {
                if (instance == null) {
                    instance = new ConnectionFactory();
                }
            }
        }
        return instance;
    }

    /**
     * @param proxy 为 null 时直连
     * @param type  连接类型，保留给调用方区分用途
     */
    public URLConnection openConnection(URL url, Proxy proxy, int type) throws IOException {
        URLConnection connection = proxy == null ? url.openConnection() : url.openConnection(proxy);
        // Redirects are switched off for HTTP connections, so a 3xx reply comes back to the caller
        // instead of being followed.
        if (connection instanceof java.net.HttpURLConnection) {
            ((java.net.HttpURLConnection) connection).setInstanceFollowRedirects(false);
        }
        return connection;
    }
}
