package com.ad.bridge;

/**
 * Arguments posted on EventBus for UnityBridgeActivity.event(ArgsHolder); filled and read by
 * native code.
 */
public class ArgsHolder {
}
