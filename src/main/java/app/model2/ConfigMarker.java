package app.model2;

/**
 * Marks an ad controller that takes display config (mode, animation, data).
 */
public interface ConfigMarker {
}
