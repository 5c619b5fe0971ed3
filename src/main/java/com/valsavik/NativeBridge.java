/*
 * Static entry points into native code that take ints and strings, plus one stored
 * ResponseCallback. Every method listed is native and is bound when the class loads.
 */
package com.valsavik;

import android.support.util.t8obGCBRSN;

public class NativeBridge {
    private static ResponseCallback responseCallback;

    // Binds the native implementations of this class's methods.
    static {
        t8obGCBRSN.classesInit0(704);
    }

    public static native void DmBFWHA(String first, String second, String third);

    public static native void Oo0o0O0(ResponseCallback callback);

    public static native void RoxH(int value);

    public static native void TetbBq(int code, String first, String second);

    public static native void UPtiiQ(String text);

    public static native void YoqSyAVGeM(String first, String second, String third);

    public static native void eHrRUXbXigD(int first, int second);

    public static native void iTQjjYTgBiFejpvB(String text);

    public static native void lPIximEGSwxF(int first, int second);

    public static native void mqSAVRvJiSk(String text);

    /**
     * A callback that receives an int code, a message and a body; the class keeps one reference to
     * it in a static field.
     */
    public interface ResponseCallback {
        void onResponse(int code, String message, String body);
    }
}
