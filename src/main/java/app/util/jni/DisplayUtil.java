package app.util.jni;

import android.content.Context;
import android.support.util.t8obGCBRSN;

/**
 * Both methods take a Context and a float and return an int, so results are whole numbers.
 */
public class DisplayUtil {
    static {
        // registers the native methods of this class
        t8obGCBRSN.classesInit0(74);
    }

    public native static int Oo0o0O0(Context context, float dp);

    public native static int ooOOOO0(Context context, float px);
}
