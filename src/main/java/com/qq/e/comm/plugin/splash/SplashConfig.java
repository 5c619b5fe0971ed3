package com.qq.e.comm.plugin.splash;

/**
 * Splash timing: the load timeout, and the delay a load may take before the ad is shown.
 */
public class SplashConfig {
    public static int timeout = 5000;

    /**
     * Load-and-show waits the whole timeout; a plain load waits the timeout plus the mode's
     * extra seconds.
     */
    public static int computeDelay(boolean showWhenLoad, int mode) {
        if (showWhenLoad) {
            return timeout;
        }
        return timeout + Math.max(mode, 0) * 1000;
    }

    public static void setTimeout(int millis) {
        if (millis > 0) {
            timeout = millis;
        }
    }
}
