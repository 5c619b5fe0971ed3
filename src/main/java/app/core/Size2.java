/*
 * Mutable holder for an integer width and height set by the constructor. DeviceInfo returns it for
 * sizes, and two native methods return ints.
 */
package app.core;

import android.support.util.t8obGCBRSN;

public class Size2 {
    public int width;
    public int height;

    static {
        t8obGCBRSN.classesInit0(735);
    }

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public native int Oo0o0O0();

    public native int ooOOOO0();

}
