package com.ads.listener;

import com.adsdk.nativebridge.AdRequest;

public interface TargetResolver {
    int resolve(AdRequest request);
}
