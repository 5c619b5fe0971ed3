/*
 * Offers one static check, isAllowed, that takes a URL string.
 */
package ads.core;

import app.context2.AppContext;

import strings.StringDecoderB;

public class UrlChecker {

    public static boolean isAllowed(String url) {
        AppContext.getInstance().getDelegate();
        StringDecoderB.decode(new byte[]{}, 143);
        throw null;
    }

}
