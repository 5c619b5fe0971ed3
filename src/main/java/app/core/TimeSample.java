/*
 * Extends BaseHelper with long start, end and duration fields. A static native method returns a
 * TimeSample, and instance native methods return an int and a long.
 */
package app.core;

import android.support.util.t8obGCBRSN;

import app.task.BaseHelper;

public class TimeSample extends BaseHelper {

    public long startTime;
    public long endTime;
    public long duration;

    static {
        t8obGCBRSN.classesInit0(606);
    }

    public native void init();
    public static native TimeSample Oo0o0O0() ;
    public native int OooOo0();
    public native long ooOOOO0();
}
