/*
 * A second AdViewHost click listener, a separate class from AdViewHostActionListener, with its own
 * native onClick and a host reference fixed at construction.
 */
package com.ads.listener;

import android.support.util.t8obGCBRSN;
import android.view.View;

public class AdViewHostClickListener implements View.OnClickListener {
    public final AdViewHost host;

    static {
        // Registers this class's native methods.
        t8obGCBRSN.classes2Init0(63);
    }

    public AdViewHostClickListener(AdViewHost adViewHost) {
        this.host = adViewHost;
    }

    @Override
    public native void onClick(View view);
}
