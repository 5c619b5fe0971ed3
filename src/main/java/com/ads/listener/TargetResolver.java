/*
 * Maps an AdRequest to an int; its single method allows lambda implementations.
 */
package com.ads.listener;

import com.adsdk.nativebridge.AdRequest;

public interface TargetResolver {
    int Oo0o0O0(AdRequest request);
}
