package app.marker;

/**
 * Marker type with no members.
 */
public interface Marker {
}
