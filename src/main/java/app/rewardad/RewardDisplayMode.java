/*
 * Chooses how RewardVideoAd opens an ad: PAGE opens the reward page, MEDIA the video.
 */
package app.rewardad;

public enum RewardDisplayMode {
    MEDIA,
    PAGE;

    private RewardDisplayMode() {
    }
}
