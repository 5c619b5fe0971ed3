/*
 * Static key-value store with typed put and get pairs for strings, ints, booleans, floats and
 * longs, plus contains, remove and clear. All of these are native. init takes a Context, and
 * getMMKV returns an object from the Tencent MMKV library. The private constructor stops anyone
 * from creating an instance.
 */
package app.core;

import android.content.Context;
import android.support.util.t8obGCBRSN;

import com.tencent.mmkv.MMKV;

public final class KvStore {
    private static final String mmapID;
    private KvStore() {}
    private static boolean inited;

    static {
        t8obGCBRSN.classesInit0(653);
        // Fixed once at class load from the bytes that decrypt returns, turned into a String with
        // the default charset. It is computed after classesInit0 and never reassigned.
        mmapID = new String(decrypt(new byte[]{}, Integer.valueOf(29)));
    }

    public static native void init(Context context);

    private static native byte[] decrypt(byte[] data, Integer key);

    public static native void putString(String key, String value);
    public static native String getString(String key, String defValue);

    public static native void putInt(String key, int value);

    public static native int getInt(String key, int defValue);

    public static native void putBoolean(String key, boolean value);
    public static native boolean getBoolean(String key, boolean defValue);

    public static native void putFloat(String key, float value);

    public static native float getFloat(String key, float defValue);
    public static native void putLong(String key, long value);
    public static native long getLong(String key, long defValue);

    public static native boolean contains(String key);
    public static native void remove(String key);

    public static native void clear();


    public static native MMKV getMMKV();
    private static native void checkLsn(Context context);
}
