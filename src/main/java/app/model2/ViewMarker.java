package app.model2;

/**
 * Marks an ad controller that places its ad into views.
 */
public interface ViewMarker {
}
