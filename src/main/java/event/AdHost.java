package event;

/**
 * An ad object that sends its events to an AdEventHandler set on it.
 */
public interface AdHost {
    void setEventHandler(AdEventHandler handler);
}
