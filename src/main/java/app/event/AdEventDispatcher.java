package app.event;

/**
 * Sends report events (an event id, what it is about, two values and extra parameters) to the
 * receiver that collects them.
 */
public class AdEventDispatcher {
    public interface Receiver {
        void onEvent(int eventId, AdEventListener about, int value1, int value2, AdEventListener extra);
    }

    public static volatile Receiver receiver;

    public static void report(int eventId, AdEventListener about) {
        reportEvent(eventId, about, 0, 0, null);
    }

    public static void reportEvent(int eventId, AdEventListener about, int value1, int value2, AdEventListener extra) {
        Receiver r = receiver;
        if (r != null) {
            r.onEvent(eventId, about, value1, value2, extra);
        }
    }
}
