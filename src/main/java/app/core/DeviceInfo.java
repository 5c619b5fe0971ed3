/*
 * Groups static native queries about the device, its network address and its screen. They take a
 * Context, an Activity, a string or nothing. Several return a Size2 width and height pair, one
 * returns a Rect and one an InetAddress.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.util.t8obGCBRSN;

import androidx.annotation.RequiresApi;

import java.net.InetAddress;

public final class DeviceInfo {
    static {
        t8obGCBRSN.classesInit0(666);
    }

    public static native String OooOo0(Context context) ;

    /**
     * HardwareIds tells Android lint not to warn that this method reads hardware identifiers; the
     * same applies to the method at 194.
     */
    @SuppressLint("HardwareIds")
    public static native String O0o0Oo0(Context context) ;

    @SuppressLint("HardwareIds")
    public static native String ooOOOO0(Context context) ;

    public static native InetAddress o0O0o0oo() ;
    public static native String oOOoOO() ;
    public static native String ooO0O();

    public static native String O0o0OOoo(String value);

    public static native Size2 oOOo0O0(Context context);

    public static native boolean Oo0o0O0(Activity activity);

    public static native Rect OOO0O0O(Activity activity);


    /**
     * RequiresApi tells lint that callers must check the platform is API 21 or later before
     * calling this method. The method at 215 needs API 30 in the same way.
     */
    @RequiresApi(api = 21)
    public static native Size2 OOoo0o(Context context) ;

    public static native Size2 OooOO(Context context);

    @RequiresApi(api = 30)
    public static native Size2 ooo0O0oo(Context context);
    public static native boolean OOOOOo0(Context context);
    public static native String OOO0o0OO(String key, String defaultValue);

}
