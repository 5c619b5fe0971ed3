package event;

/**
 * Receives an ad's events.
 */
public interface AdEventHandler {
    void onEvent(AdMessage msg);
}
