package com.adsdk.nativebridge;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class AdTimerTask {
}
