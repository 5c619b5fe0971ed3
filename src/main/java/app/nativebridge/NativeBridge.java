/*
 * Holds a shared static string-to-string cache and two native static entry points: one reports a
 * model object, the other tells whether the native side is available.
 */
package app.nativebridge;

import android.support.util.t8obGCBRSN;

import com.vivo.ad.model.b;

import java.util.HashMap;

public class NativeBridge {
    public static HashMap<String, String> cache;
    
    // Native class initialisation
    static {
        // cache is assigned only after this native setup call returns.
        t8obGCBRSN.classes2Init0(231);
        cache = new HashMap<>();
    }
    
    public NativeBridge() {
    }
    
    public native static void report(final b model);
    
    public native static boolean isAvailable();
}
