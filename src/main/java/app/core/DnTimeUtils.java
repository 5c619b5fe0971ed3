/*
 * Holds a shared instance field, start and end times, a synced flag that starts false and a host
 * array that starts empty. Native methods return a long and a Date, and SyncTask keeps a reference
 * to an instance.
 */
package app.core;

import android.support.util.t8obGCBRSN;

import java.util.Date;

public class DnTimeUtils {
    public static native DnTimeUtils ooO0O();
    public native void oOOo0O0();

    public native long o0O0o0oo();
    public native Date O0o0Oo0();

    public static String TAG = "DNTimeUtils";
    public static DnTimeUtils instance;

    public long startTime;
    public long endTime;

    public boolean synced = false;
    public String[] hosts = new String[]{};

    static {
        t8obGCBRSN.classesInit0(520);
    }
}
