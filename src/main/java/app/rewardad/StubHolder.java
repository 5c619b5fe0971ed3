/*
 * Holds unsupported(), which RewardVideoAd.show calls before sending its event.
 */
package app.rewardad;

public class StubHolder {
    public StubHolder() {
    }

    public void unsupported() {
        throw null;
    }
}
