/*
 * Looks up the AppContext delegate and runs a decode, discarding both results, then never returns
 * normally.
 */
package ads.core;

import app.context2.AppContext;

public class AdFallbackStub {
    public static boolean fallbackCheck() {
        AppContext.getInstance().getDelegate();
        decoder.StringDecoderB.decode(new byte[]{}, 214);
        // 始终抛出 NullPointerException
        throw null;
    }
}
