/*
 * Runnable that captures a manager, request, host and view actions at construction so the native
 * run() can use them later, wherever it is posted. The last three match the arguments of
 * NativeAdManager.show.
 */
package app.nativead;

import android.support.util.t8obGCBRSN;

import com.adsdk.nativebridge.AdRequest;
import com.adsdk.nativebridge.AdViewHost;
import com.ads.banner.AdViewActions;

public class NativeAdShowTask implements Runnable {
    public final NativeAdManager manager;
    public final AdRequest adRequest;
    public final AdViewHost adViewHost;
    public final AdViewActions adViewActions;

    static {
        t8obGCBRSN.classes2Init0(208);
    }

    public NativeAdShowTask(NativeAdManager manager, AdRequest adRequest, AdViewHost adViewHost, AdViewActions adViewActions) {
        this.manager = manager;
        this.adRequest = adRequest;
        this.adViewHost = adViewHost;
        this.adViewActions = adViewActions;
    }

    @Override
    public native void run();
}
