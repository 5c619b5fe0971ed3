package com.vivo.mobilead.antifraud.report.cache;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the bodies of requests that could not be sent, to send them later.
 */
public final class RequestCache {
    private static final RequestCache INSTANCE = new RequestCache();
    private final List<String[]> entries = new ArrayList<String[]>();

    public static RequestCache getInstance() {
        return INSTANCE;
    }

    public synchronized void save(String body, String extra) {
        entries.add(new String[]{body, extra});
    }

}
