package app.service;

/**
 * The event tracker AppContext.getTracker hands out.
 */
public interface EventListener {
}
