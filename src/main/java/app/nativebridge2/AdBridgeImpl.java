/*
 * Exposes the AdBridge service through a class whose interface methods are all native, so their
 * logic lives outside Java code. It holds one AdCore reference that the static getCore helper
 * returns, and a nested listener keeps its owning bridge so the native request callback can reach
 * it. Each class makes one init call in its static block when it is first initialized.
 */
package app.nativebridge2;

import service.AdBridge;

import app.context.AdErrorInfo;
import app.context.AdRequestInfo;
import app.context.SdkCore;

import com.adsdk.nativebridge.AdInfo;

import android.support.util.t8obGCBRSN;

import com.razerdp.annotations.modules.ServiceImpl;

import org.json.JSONObject;

@ServiceImpl
public class AdBridgeImpl implements AdBridge {

    public AdCore core;

    static {
        t8obGCBRSN.classes2Init0(5);
    }

    /**
     * Reads the field of the given bridge instead of this, and returns null if core was never
     * assigned.
     */
    public static AdCore getCore(AdBridgeImpl adBridgeImpl) {
        return adBridgeImpl.core;
    }

    @Override
    public native void O0o0Oo0(AdInfo e, int tpl, String page, String tag);

    public static class AdBridgeImplListener implements SdkCore.PairCallback {

        public final AdBridgeImpl bridge;

        static {
            t8obGCBRSN.classes2Init0(59);
        }

        public AdBridgeImplListener(AdBridgeImpl bridge) {
            this.bridge = bridge;
        }

        @Override
        public native void Oo0o0O0(AdRequestInfo reqOptions, AdErrorInfo errorInfo);
    }

    @Override
    public native int ooOOOO0(String page, String tag);

    @Override
    public native JSONObject Oo0o0O0(String e, boolean t);

    @Override
    public native boolean oOOo0O0(boolean e, String p, String r);

    @Override
    public native void o0O0o0oo();

    @Override
    public native void OooOo0(int code, String message);

    @Override
    public native void OooOO(int code, String message, String page);

    @Override
    public native boolean ooO0O();

    @Override
    public native boolean OOoo0o(String flag);
}
