package com.gamesdk.ads.nativebridge;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class AdCacheEntry {
}
