/*
 * Stores the current wall-clock time in milliseconds in a static field each time start runs.
 */
package com.vivo.unionsdk;

/**
 * 初始化计时：记下 SDK 开始初始化的时刻
 */
public class Wave {

    private static long startTime;

    public static void start() {
        startTime = System.currentTimeMillis();
    }
}
