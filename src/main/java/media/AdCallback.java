package media;

/**
 * Multimedia callback handed to an ad container's load and to the native video adapter.
 */
public interface AdCallback {
}
