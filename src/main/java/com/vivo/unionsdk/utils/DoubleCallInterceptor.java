/*
 * Blocks repeat calls by keeping each signature's last call time in one shared map, guarded by the
 * class lock.
 */
package com.vivo.unionsdk.utils;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * 拦截短时间内重复的同一调用
 */
public final class DoubleCallInterceptor {

    static final long INTERVAL_MS = 500L;

    private static final Map<String, Long> LAST_CALLS = new HashMap<>();

    private DoubleCallInterceptor() {
    }

    /** 同一签名距上次调用不足 INTERVAL_MS 时返回 true（应拦截） */
    public static synchronized boolean intercept(String signature) {
        long now = SystemClock.elapsedRealtime();
        // put records this call even when it is blocked, so calls every 400 ms are all blocked
        // after the first.
        Long last = LAST_CALLS.put(signature, now);
        return last != null && now - last < INTERVAL_MS;
    }
}
