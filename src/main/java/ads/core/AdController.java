package ads.core;

/**
 * Switches of ImageDecoder's AVIF path. After maxFailures AVIF decodes fail in a row, the AVIF
 * decoder is blocked until one succeeds again. The timing switches turn on the decode time
 * reports.
 */
public class AdController {
    public static final AdController INSTANCE = new AdController();

    public volatile boolean avifEnabled = true;
    public volatile boolean avifTimingEnabled;
    public volatile boolean bitmapTimingEnabled;
    public int maxFailures = 3;
    public int failures;

    public static AdController getInstance() {
        return INSTANCE;
    }

    public boolean isAvifEnabled() {
        return avifEnabled;
    }

    public synchronized boolean isDecoderBlocked() {
        return failures >= maxFailures;
    }

    public synchronized void recordFailure() {
        failures++;
    }

    public synchronized void recordSuccess() {
        failures = 0;
    }

    public boolean isAvifTimingEnabled() {
        return avifTimingEnabled;
    }

    public boolean isBitmapTimingEnabled() {
        return bitmapTimingEnabled;
    }
}
