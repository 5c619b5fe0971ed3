/*
 * Holds a decoded config key and a fixed fifteen-second timeout.
 */
package ads.core;

/** 广告配置常量 */
public class AdConfigConstants {
    public static final String configKey = decoder.StringDecoderA.decode(new byte[]{}, 176);

    public static long getTimeoutSeconds() {
        return 15;
    }
}
