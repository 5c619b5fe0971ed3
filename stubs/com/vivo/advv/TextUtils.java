// Stand-in for the text helper of the template-view renderer shaded into the vivo ad SDK (com.vivo.advv).
package com.vivo.advv;

public final class TextUtils {
    private TextUtils() {}

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
