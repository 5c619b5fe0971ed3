package app.model2;

/**
 * Marks an ad controller that takes state changes.
 */
public interface StateMarker {
}
