/*
 * Sends reward-video events to AdEventDispatcher under three fixed codes: readiness, a failure
 * code and play state.
 */
package app.rewardad;

import report.AdEventDispatcher;
import report.AdEventType;

public class RewardVideoReporter {
    public RewardVideoReporter() {
    }

    public static void reportProgress(final AdEventType adEventType, int n) {
        AdEventDispatcher.reportCode(1401001, adEventType, n);
    }

    public static void reportReady(final AdEventType adEventType) {
        AdEventDispatcher.report(1401000, adEventType);
    }

    public static void reportPlayState(final AdEventType adEventType, boolean b, boolean b2) {
        // Each flag maps to 2 when true and 1 when false, so (true, false) sends 2 and 1.
        int n = ((!b) ? 1 : 2);
        AdEventDispatcher.reportDetail(1401002, adEventType, n, (b2 ? 2 : 1), null);
    }
}
