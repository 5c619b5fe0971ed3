/*
 * Keeps process-wide settings in public static fields. appKey, channel, userId and region start
 * empty, initialized starts false and context starts unset. mmkvKey and five name strings are
 * produced in the static initializer by StringDecoderA and StringDecoderB after classesInit0.
 * Native static methods take a Context, strings, a boolean, or a byte array with an Integer.
 */
package app.core;

import android.content.Context;
import android.support.util.t8obGCBRSN;
import android.util.Pair;

import codec.StringDecoderA;
import codec.StringDecoderB;

public class SdkConfig {
    /**
     * Unlike the five name fields below, mmkvKey is not final, so other code can replace it after
     * class load.
     */
    public static String mmkvKey;

    public static String appKey = "";
    public static String channel = "";
    public static String userId = "";
    public static String region = "";

    public static boolean initialized;
    public static Context context;

    public static final String keyName;
    public static final String valueName;
    public static final String fileName;
    public static final String prefName;
    public static final String separatorName;

    static {
        t8obGCBRSN.classesInit0(143);
        mmkvKey = StringDecoderB.decode(new byte[]{}, 232);
        // Set explicitly after classesInit0, so initialized reads false once the class has loaded.
        initialized = false;
        keyName = StringDecoderB.decode(new byte[]{}, 82);
        valueName = StringDecoderB.decode(new byte[]{}, 28);
        fileName = StringDecoderA.decode(new byte[]{}, 43);
        prefName = StringDecoderB.decode(new byte[]{}, 83);
        separatorName = StringDecoderB.decode(new byte[]{}, 5);
    }

    public static native Pair<String, String> ooOOOO0();

    public static native String oOOo0O0(Context context, boolean isSplash, String suffix, String prefix);

    public static native String o0O0o0oo(String value);

    public static native String OooOo0(boolean value);
    public static native byte[] Oo0o0O0(byte[] data, Integer key) ;

    public static native boolean OooOO(String value);
    public static native String O0o0Oo0(Context context, String key, String fallback);

    public static native String ooO0O();
}
