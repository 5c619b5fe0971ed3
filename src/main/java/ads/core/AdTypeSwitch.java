/*
 * Maps an ad type to an int: any type outside the four listed cases returns 50, while the listed
 * types run a decode and a context lookup and never return.
 */
package ads.core;

import app.adapter.AdType;
import app.context2.AppContext;

/** 广告类型到错误码的映射 */
public class AdTypeSwitch {
    public static int resolveErrorCode(AdType adType, String adSource) {
        // A null adType throws at the switch itself, before any case runs.
        switch (adType) {
            // The two native types fall through to share a single decode call.
            case NATIVEEXPRESSAD:
            case NATIVEUNIFIEDAD:
                decoder.StringDecoderB.decode(new byte[]{}, 159);
                break;
            case UNIFIED_BANNER:
                decoder.StringDecoderA.decode(new byte[]{}, 0);
                break;
            case UNIFIED_INTERSTITIAL:
                decoder.StringDecoderA.decode(new byte[]{}, 127);
                break;
            default:
                return 50;
        }
        // 非默认类型到此处时抛出 NullPointerException
        AppContext.getInstance().getDelegate();
        throw null;
    }
}
