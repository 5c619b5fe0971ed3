package com.game.ads.platform;

/**
 * Options of an ad the game opens through an ad platform (AdPlatform.openAD).
 */
public class AdConfig {
}
