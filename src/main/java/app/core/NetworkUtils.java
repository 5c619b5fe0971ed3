/*
 * Static native network queries. One returns a boolean for a Context, three return strings for a
 * Context, and one returns a string with no arguments.
 */
package app.core;

import android.content.Context;
import android.support.util.t8obGCBRSN;

public final class NetworkUtils {
    static {
        t8obGCBRSN.classesInit0(163);
    }

    public static native boolean O0o0Oo0(Context context);

    public static native String Oo0o0O0(Context context);


    public static native String OooOo0(Context context) ;

    public static native String oOOo0O0(Context context) ;

    public static native String ooOOOO0() ;
}
