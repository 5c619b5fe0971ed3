package tracker;

/**
 * Tracks an ad's impression.
 */
public interface AdImpressionTracker {
    void trackImpression();
}
