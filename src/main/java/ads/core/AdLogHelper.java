/*
 * Wraps AdEventDispatcher.postLog, always passing the event id first and null second; the methods
 * differ only in which later slots receive codes or a listener.
 */
package ads.core;

/** 广告日志辅助工具 */
public class AdLogHelper {

    public static void logWithCode(int eventId, int data) {
        events.AdEventDispatcher.postLog(eventId, null, null, data, null);
    }

    public static void logSimple(int eventId) {
        logWithCode(eventId, 0);
    }

    public static void logWithCodes(int eventId, int code1, int code2) {
        events.AdEventDispatcher.postLog(eventId, null, code1, code2, null);
    }

    public static void logWithListener(int eventId, int code1, int code2, events.EventCallback listener) {
        events.AdEventDispatcher.postLog(eventId, null, code1, code2, listener);
    }

    /**
     * The value goes in the third slot, whereas logWithCode puts its data in the fourth and leaves
     * the third null.
     */
    public static void logWithValue(int eventId, int value) {
        events.AdEventDispatcher.postLog(eventId, null, value, null, null);
    }
}
