package callback;

/**
 * Told the outcome of a report sent by ReportDispatcher.
 */
public interface ReportCallback {
}
