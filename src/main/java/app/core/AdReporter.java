/*
 * Declares two static native reporting entry points. Both take a Context and an ad name, and
 * reportX2Data also takes a map of string pairs; their bodies run outside Java through JNI.
 */
package app.core;

import android.content.Context;
import android.support.util.t8obGCBRSN;

import java.util.HashMap;

public class AdReporter {

    static {
        t8obGCBRSN.classesInit0(698);
    }

    public static native void reportX2Data(Context context, String adName, HashMap<String, String> x2Map);

    public static native void reportIsHasAdEvent(Context context, String adName);
}
