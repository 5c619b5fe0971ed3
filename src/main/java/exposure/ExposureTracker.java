package exposure;

/**
 * Tracks an ad's exposure.
 */
public interface ExposureTracker {
    void trackExposure();
}
