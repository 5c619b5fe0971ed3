package analytics;

/**
 * The tracker handed to com.belvenex.SolarEngineChannel (o0oOOO0) and read back with
 * getAnalytics(). Its calls are made by native code.
 */
public interface AnalyticsTracker {
}
