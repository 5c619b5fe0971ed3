// Stand-in for the helpers of the template-view renderer (VirtualView-like) shaded into the
// vivo ad SDK (com.vivo.advv): unit conversion and binding-expression test.
package com.vivo.advv;

import android.content.res.Resources;

public final class Utils {
    private Utils() {}

    public static int dp2px(double dp) {
        return (int) Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Whether an attribute value is a data-binding expression ("${...}") rather than a literal. */
    public static boolean isEL(String value) {
        return value != null && value.startsWith("${") && value.endsWith("}");
    }
}
