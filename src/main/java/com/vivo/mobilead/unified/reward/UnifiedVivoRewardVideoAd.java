package com.vivo.mobilead.unified.reward;

/**
 * A reward video ad of the ad SDK, kept by RewardVideoHolder per request.
 */
public class UnifiedVivoRewardVideoAd {
}
