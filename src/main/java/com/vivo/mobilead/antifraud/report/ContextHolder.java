package com.vivo.mobilead.antifraud.report;

/**
 * Holds the server config of the anti-fraud module once it is known.
 */
public final class ContextHolder {
    private static final ContextHolder INSTANCE = new ContextHolder();
    private volatile ServerConfig serverConfig;

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    public ServerConfig getServerConfig() {
        return serverConfig;
    }
}
