package com.ad.bridge;

/**
 * An ad event posted on EventBus for UnityBridgeActivity.adevent(AdEvent) and handed to
 * AdResultCall; filled and read by native code.
 */
public class AdEvent {
}
