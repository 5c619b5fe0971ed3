/*
 * A final set of static native entry points that pass tracking data onward in several groups:
 * parameter maps, prices and amounts with currency codes, stage names, level numbers, user and
 * source ids, key/value pairs, tags and screen names. Callers use plain Java types such as
 * doubles, ints, Strings and HashMaps. The class keeps no Java state.
 */
package com.evnerio;

import android.support.util.t8obGCBRSN;

import java.util.HashMap;

public final class NativeBridge {

    public static native void fONZeBjKuILHl(HashMap<String, String> params);
    public static native void pvytAvuISOmf(String type, HashMap<String, String> data, int source);
    public static native void TPDBuI(String category, HashMap<String, String> data);

    /**
     * Unit price and amount are doubles, and the currency is passed as an int code, not a string.
     */
    public static native void IPJAUzwLiqrn(double unitPrice, double amount, int currency);
    public static native void TbhRsoSMjGySfI(String orderId, int method, double amount, int src);
    public static native void jROIGP(double unitPrice, String orderId, int method, double amount, int currency);

    public static native void CTWsjI(String stageName);
    public static native void GfPSttHrDoxDTzCDB(String stageName);
    public static native void OnsepZUqJI(double amount, int bonusType);
    public static native void JMMfdAQt(String instanceId, int count, double cost);
    public static native void OEerhPi(int level);

    public static native void WxdstC(String type, int reason, double amount);

    public static native void CRPAtW(String userId, String source);
    public static native void NbrOpymVhRbMy(String source, String target);
    public static native void UNCuWCjhtKNyOOYKC(String name);

    public static native void RPQgcCfrOJu(String key, String value);
    public static native void kyPF(String key, String value);
    public static native void rFtcVX(String key, String value);
    public static native void ZPOEzxVLu(String tag);

    public static native void ooxPI(String screenName);

    public static native void dRWuzt();

    /**
     * This is the only private member; it takes one raw string and returns a String-to-String map.
     */
    private static native HashMap<String, String> Oo0o0O0(String raw);

    static {
        // Runs on first class initialization, before any method above can execute.
        t8obGCBRSN.classesInit0(140);
    }
}
