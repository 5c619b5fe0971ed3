/*
 * Static native permission helpers. Two check a single permission for a Context, one checks
 * several at once and returns one boolean, one takes an Activity and several permissions and
 * returns nothing, and one takes no arguments.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.support.util.t8obGCBRSN;

public class PermissionUtils {

    static {
        t8obGCBRSN.classesInit0(237);
    }

    public static native boolean Oo0o0O0(Context context, String permission);

    public static native boolean OooOo0(Context context, String permission);

    /**
     * The varargs parameter means a call with no permissions passes an empty array, not null.
     */
    public static native boolean ooOOOO0(Context context, String... permissions);

    public static native void O0o0Oo0(Activity activity, String... permissions);

    public static native boolean oOOo0O0() ;
}
