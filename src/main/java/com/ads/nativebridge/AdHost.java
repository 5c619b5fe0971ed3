package com.ads.nativebridge;

/**
 * The native-ad host whose callbacks HostAdCallback and NativeAdRegistrar carry.
 */
public class AdHost {
}
