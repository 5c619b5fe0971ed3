/*
 * Static logging entry points whose bodies are empty, so each call does nothing; logTaggedMessage
 * only forwards to logTaggedError with no throwable. The static block creates a lock that nothing
 * keeps.
 */
package ads.core;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class Logger {
    static {
        new ReentrantReadWriteLock();
    }

    public static void logError(String message, Throwable tr) {
    }

    public static void logTaggedInfo(String tag, String message) {
    }

    public static void logTaggedError(String tag, String message, Throwable tr) {
    }

    public static void logInfo(String message) {
    }

    public static void logFormat(String format, Object... args) {
    }

    public static void logTaggedFormat(String tag, String format, Object... args) {
    }

    public static void logTaggedMessage(String tag, String message) {
        logTaggedError(tag, message, null);
    }
}
