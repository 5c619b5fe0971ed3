/*
 * Builds an AdEvent from a code, type and timestamp and passes it to AdEventDispatcher.dispatch;
 * postEventDefault fixes the code at 2300002.
 */
package ads.core;

/** 广告事件发送工具 */
public class AdEventSender {
    public static void postEvent(int eventCode, events.AdEventType type, long timestamp) {
        events.AdEvent event = new events.AdEvent(eventCode);
        event.setType(type);
        event.setTimestamp(timestamp);
        events.AdEventDispatcher.dispatch(event);
    }

    public static void postEventDefault(events.AdEventType type, long timestamp) {
        postEvent(2300002, type, timestamp);
    }
}
