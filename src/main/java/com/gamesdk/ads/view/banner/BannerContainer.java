package com.gamesdk.ads.view.banner;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class BannerContainer {
}
