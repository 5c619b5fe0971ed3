package com.vivo.mobilead.unified.base.view.banner;

import com.vivo.mobilead.model.AdExposureConfig;

/**
 * Clicks of a reward banner: on its action button, or on the ad itself; with where they came from.
 */
public interface BannerCallback {
    void onButtonClick(AdExposureConfig config, int source);

    void onAdClick(AdExposureConfig config, int source);
}
