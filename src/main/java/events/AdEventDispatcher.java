package events;

/**
 * Hands ad events and log events to the receiver that collects them. Without a receiver they
 * are dropped and no callback runs.
 */
public class AdEventDispatcher {
    public interface Receiver {
        void onEvent(AdEvent event);
    }

    public static volatile Receiver receiver;

    public static void dispatch(AdEvent event) {
        Receiver r = receiver;
        if (r != null && event != null) {
            r.onEvent(event);
        }
    }

    public static void dispatch(int code, AdEventType type, Integer value1, Integer value2, EventCallback callback) {
        postLog(code, type, value1, value2, callback);
    }

    public static void postLog(int code, AdEventType type, Integer value1, Integer value2, EventCallback callback) {
        Receiver r = receiver;
        if (r == null) {
            return;
        }
        AdEvent event = new AdEvent(code);
        event.setType(type);
        event.setTimestamp(System.currentTimeMillis());
        event.value1 = value1;
        event.value2 = value2;
        r.onEvent(event);
        if (callback != null) {
            callback.onDispatched(event);
        }
    }
}
