package com.ads.banner;

import com.adsdk.core.ui.banner.AdLoadResult;
import com.adsdk.nativebridge.AdViewHost;

/**
 * What the ad managers do with a self-rendered ad view: render it, show it in a host, pass on a
 * click and hand it a load result.
 */
public interface AdViewActions {
    void Oo0o0O0();

    void OooOo0(AdViewHost host);

    void onClick();

    void ooOOOO0(AdLoadResult result);
}
