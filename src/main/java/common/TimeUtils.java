package common;

/**
 * Expiry of loaded ads: an ad loaded at a time is stale once validMillis have passed.
 */
public class TimeUtils {
    public static long validMillis = 30 * 60 * 1000L;

    public static boolean isElapsed(long loadTime) {
        return loadTime > 0 && System.currentTimeMillis() - loadTime >= validMillis;
    }
}
