/*
 * Manages floating icon ads through native open, close, load, timeout-clearing and destroy
 * methods. It keeps its icon ads in a SparseArray keyed by int. It also tracks whether an icon ad
 * is open and whether a new one may be loaded; canLoadIconAD starts true, openADed false.
 */
package com.ads.nativebridge;

import android.support.util.t8obGCBRSN;
import android.util.SparseArray;

import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.adsdk.nativebridge.AdRequest;
import com.adsdk.nativebridge.AdViewHost;

public class FloatIconAdManager {
    private static final String TAG = null;
    private AdRequest tADParam;
    private UnifiedVivoFloatIconAd unifiedVivoFloatIconAd;
    private boolean openADed;
    /**
     * Created with the object and never replaced, so the reference returned by access$000 stays
     * valid for the manager's life.
     */
    private SparseArray<UnifiedVivoFloatIconAd> iconAdArray = new SparseArray<>();
    private boolean canLoadIconAD = true;

    static {
        t8obGCBRSN.classesInit0(29);
    }

    /**
     * Static accessors let other classes read the icon array and openADed and write openADed and
     * canLoadIconAD. The fields are private, so these accessors are the only way in. Each setter
     * returns the value it stored.
     */
    public static SparseArray access$000(FloatIconAdManager manager) {
        return manager.iconAdArray;
    }

    public static boolean access$100(FloatIconAdManager manager) {
        return manager.openADed;
    }

    public static boolean access$102(FloatIconAdManager manager, boolean openADed) {
        manager.openADed = openADed;
        return openADed;
    }

    public static boolean access$202(FloatIconAdManager manager, boolean canLoadIconAD) {
        manager.canLoadIconAD = canLoadIconAD;
        return canLoadIconAD;
    }

    public native void openIconAd(AdRequest adRequest, AdViewHost adViewHost);


    public native void closeIconAd(AdRequest adRequest);

    public native void loadIconAD(AdRequest adRequest);

    public native void onDestroy();

    public native void clearTimeOutAd(AdRequest adRequest);

}
