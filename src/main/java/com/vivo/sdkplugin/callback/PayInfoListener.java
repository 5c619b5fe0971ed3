package com.vivo.sdkplugin.callback;

import com.vivo.unionsdk.open.VivoPayInfo;

/**
 * Receives the pay info that the service app sends back (PayInfoCallback); null when there is none.
 */
public interface PayInfoListener {

    void onPayInfo(VivoPayInfo payInfo);
}
