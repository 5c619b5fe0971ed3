/*
 * Static native helpers over a Context, strings and byte arrays, sharing static state: a counter,
 * a loaded flag, an 8-byte buffer and three key strings fixed at class load. Several methods take
 * a byte array and a key string and return bytes. Several others return lists of strings for a
 * Context, a key and a fallback.
 */
package app.core;

import android.content.Context;
import android.support.util.t8obGCBRSN;

import java.nio.ByteBuffer;
import java.util.List;

import codec.StringDecoderA;
import codec.StringDecoderB;

public class SystemScanner {
    /**
     * counter starts at 0 and loaded at false, the Java defaults, because the static block does
     * not set them.
     */
    public static int counter;
    public static boolean loaded;
    public static ByteBuffer buffer;
    public static final String firstKey;
    public static final String secondKey;
    public static final String thirdKey;

    static {
        t8obGCBRSN.classesInit0(722);
        // ByteBuffer.allocate gives a heap buffer in big-endian order at position 0. Its 8 bytes
        // hold exactly one long or two ints, and the one buffer is shared by every caller of the
        // class.
        buffer = ByteBuffer.allocate(8);
        // The three keys are decoded once, after classesInit0 has run, and being final they cannot
        // change.
        firstKey = StringDecoderA.decode(new byte[]{}, 215);
        secondKey = StringDecoderA.decode(new byte[]{}, 176);
        thirdKey = StringDecoderB.decode(new byte[]{}, 174);
    }

    public static native int o0O0o0oo();

    public static native byte[] OOO0o0OO(Context context);
    public static native byte[] O0o0OOoo(String value);
    public static native byte[] Oo0o0O0(byte[] value, String key);
    public static native byte[] OooOo0(byte[] value, String key);
    public static native int ooOOOO0(byte[] value);
    public static native String oOOo0O0(Context context, String key);
    public static native String ooo0O0oo(Context context);
    public static native List<String> OooOO(Context context, String key);
    public static native List<String> O0o0Oo0(Context context, String key, String fallback);
    public static native List<String> OOoo0o(Context context, String key, String fallback);
    public static native List<String> ooO0O(Context context, String key, String fallback);
}
