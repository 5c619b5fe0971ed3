package events;

/**
 * Told once an event has been handed to the receiver.
 */
public interface EventCallback {
    void onDispatched(AdEvent event);
}
