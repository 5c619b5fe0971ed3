// Stand-in for the logger of the template-view renderer shaded into the vivo ad SDK (com.vivo.advv).
package com.vivo.advv.vaf.virtualview.util;

import android.util.Log;

public final class VVLog {
    private VVLog() {}

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
