package report;

/**
 * Sends report events (an event id, what it is about, two values and an optional extra) to the
 * receiver that collects them.
 */
public class AdEventDispatcher {
    public interface Receiver {
        void onEvent(int eventId, AdEventType type, int value1, int value2, Object extra);
    }

    public static volatile Receiver receiver;

    public static void report(int eventId, AdEventType type) {
        reportDetail(eventId, type, 0, 0, null);
    }

    public static void reportCode(int eventId, AdEventType type, int code) {
        reportDetail(eventId, type, code, 0, null);
    }

    public static void reportDetail(int eventId, AdEventType type, int value1, int value2, Object extra) {
        Receiver r = receiver;
        if (r != null) {
            r.onEvent(eventId, type, value1, value2, extra);
        }
    }

    public static void report(int eventId, AdEventType type, int value1, int value2, Object extra) {
        reportDetail(eventId, type, value1, value2, extra);
    }
}
