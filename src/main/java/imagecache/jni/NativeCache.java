/*
 * Holds static state shared with three native methods that each take a Context; cacheKey is
 * decoded once from a byte array in the static block, after native class initialization.
 */
package imagecache.jni;

import android.content.Context;
import android.support.util.t8obGCBRSN;

import decoder.StringDecoderB;

/**
 * JNI bridge to native operations
 */
public class NativeCache {
    public static String cacheDir = "";
    public static long lastTimestamp = -1L;
    public static final String cacheKey;

    static {
        t8obGCBRSN.classesInit0(585);
        cacheKey = StringDecoderB.decode(new byte[]{-4, -109, -9, -126, -18, -117, -34, -86, -61, -81, -36}, 177);
    }

    public static native boolean ooOOOO0(Context ctx);
    public static native long Oo0o0O0(Context ctx);
    public static native void OooOo0(Context ctx);
}
