/*
 * Close callback for a native ad: it keeps the NativeAdManager and AdRequest passed at
 * construction so that the native onClose can act on that request.
 */
package app.nativead;

import android.support.util.t8obGCBRSN;

import com.adsdk.nativebridge.AdRequest;
import com.adsdk.core.nativead.view.OnAdCloseListener;

public class NativeAdCloseListener implements OnAdCloseListener {
    public final NativeAdManager manager;
    public final AdRequest adRequest;

    static {
        t8obGCBRSN.classes2Init0(249);
    }

    public NativeAdCloseListener(NativeAdManager manager, AdRequest adRequest) {
        this.manager = manager;
        this.adRequest = adRequest;
    }

    @Override
    public native void onClose();
}
