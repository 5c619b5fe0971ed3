package events;

/**
 * What an ad event is about, such as the ad's kind; compared by identity.
 */
public class AdEventType {
}
