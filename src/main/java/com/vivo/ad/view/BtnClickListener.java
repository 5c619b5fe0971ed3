package com.vivo.ad.view;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdExposureConfig;

/**
 * Clicks on an ad card: on the card (onClick) or on its action button (onButtonClick), with the click's source.
 */
public interface BtnClickListener {
    void onClick(AdModel adModel, AdExposureConfig config, int source);

    void onButtonClick(AdModel adModel, AdExposureConfig config, int source);
}
