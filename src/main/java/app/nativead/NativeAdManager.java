/*
 * Keeps native ad data and ad views in two int-keyed SparseArrays and declares the operations that
 * store, look up, remove, show, dispatch and close them; all of those methods are native.
 * NativeAdShowTask and NativeAdCloseListener each hold a reference to a manager for showing and
 * closing. TAG is computed once per instance from a byte array through StringDecoderB.
 */
package app.nativead;

import android.content.Context;
import android.support.util.t8obGCBRSN;
import android.util.SparseArray;

import com.adsdk.nativebridge.AdRequest;
import com.adsdk.nativebridge.AdViewHost;
import com.example.ads.nativead.NativeAdBase;
import com.ads.banner.AdViewActions;
import com.ads.listener.SplashAdView;
import com.example.ads.nativead.NativeAdImpl;

import java.util.List;

import decoder.StringDecoderB;

public class NativeAdManager {
    private SplashAdView nativeSplashView;
    public String TAG = StringDecoderB.decode(new byte[]{71, 52, 83, 126, 13, 121, 0, 108, 9}, 42);

    static {
        t8obGCBRSN.classes2Init0(247);
    }

    private native boolean isHwTemplateType(AdRequest p0);

    private native AdViewActions getMsgViewByOpentype(Context p0, AdRequest p1, NativeAdImpl p2);

    /**
     * Batch form of the single-request overload, taking lists of requests and ad objects.
     */
    private native AdViewActions getMsgViewByOpentype(Context p0, List<AdRequest> p1, List<NativeAdImpl> p2);

    private native void show(AdRequest p0, AdViewHost p1, AdViewActions p2);
    /**
     * Ad data keyed by int id; the int-id methods below, such as putNativeData, take the same kind
     * of key.
     */
    private SparseArray<NativeAdBase> nativeDataArray = new SparseArray<>();
    /**
     * Ad views keyed by int id, the counterpart of nativeDataArray for putBaseNativeView and
     * getBaseNativeViewById.
     */
    private SparseArray<AdViewActions> nativeViewArray = new SparseArray<>();

    public native void eventCallBack(int p0, int p1, Object p2);

    public native void putNativeData(int p0, Object p1);

    public native Object getNativeDataById(int p0);

    public native void removeNativeData(int p0);

    public native void removeBaseNativeView(int p0);

    public native AdViewActions getBaseNativeViewById(int p0);

    public native void putBaseNativeView(int p0, AdViewActions p1);

    public native void closeNativeAdById(int p0);

    public native void showNatSplash(NativeAdBase p0);

    public native boolean dispatchNativeAd(AdRequest p0, AdViewHost p1);

    public native boolean openEmbeddedAd(NativeAdBase p0, AdViewHost p1);

    public native boolean closeEmbeddedAd(AdRequest p0);

    public native void closeNativeAD(String p0);
}
