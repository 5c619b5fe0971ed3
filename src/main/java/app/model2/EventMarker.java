package app.model2;

/**
 * Marks an ad controller that reports events.
 */
public interface EventMarker {
}
