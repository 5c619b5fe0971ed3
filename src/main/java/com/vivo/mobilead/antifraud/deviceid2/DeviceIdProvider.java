/*
 * Chooses one IdFetcher subclass when the instance is built, by checking the lowercased
 * Build.MANUFACTURER against a fixed chain of decoded substrings, and then hands getDeviceId calls
 * to it. The first substring that matches wins, so the order of the else-if chain decides the
 * result when a manufacturer string holds more than one key. If no key matches or the context is
 * null, the fetcher stays null and getDeviceId returns an empty string. A separate static method
 * reads five integer extras from a sticky broadcast, using the application context kept in
 * AppContextHolder rather than any instance state.
 */
package com.vivo.mobilead.antifraud.deviceid2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.vivo.mobilead.antifraud.report.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

import strings.StringDecoderA;
import strings.StringDecoderB;

public class DeviceIdProvider {
    /**
     * Assigned only by the Context constructor; null means no fetcher applies to this device.
     */
    private IdFetcher provider;

    /**
     * Passed to the fetcher's getId on every getDeviceId call.
     */
    private static final long timeoutMillis = 150;

    private Context context;

    /**
     * Leaves both context and provider null, so getDeviceId on an instance built this way always
     * returns "".
     */
    public DeviceIdProvider() {
    }

    public DeviceIdProvider(Context context) {
        this.context = context;
        // Picks a fetcher by the device manufacturer
        IdFetcher provider = null;
        if (context != null) {
            // Lowercasing with the default locale lets the contains checks ignore the letter case
            // used in Build.MANUFACTURER.
            String lowerCase = Build.MANUFACTURER.toLowerCase();
            // Substring match, not equality: a manufacturer value that contains the decoded key
            // anywhere is enough to select this fetcher.
            if (lowerCase.contains(StringDecoderA.decode(new byte[]{}, 229))) {
                provider = new BrandProviderA(context);
            } else if (lowerCase.contains(StringDecoderA.decode(new byte[]{}, 113))) {
                provider = new BrandProviderB(context);
            } else if (lowerCase.contains(StringDecoderA.decode(new byte[]{}, 61))) {
                provider = new BrandProviderC(context);
            } else if (lowerCase.contains(StringDecoderA.decode(new byte[]{}, 184))) {
                provider = new CursorIdFetcher(context);
            } else if (lowerCase.contains(StringDecoderA.decode(new byte[]{}, 211))) {
                provider = new BundleIdFetcher(context);
            } else if (lowerCase.contains(StringDecoderA.decode(new byte[]{}, 214))) {
                provider = new BrandProviderF(context);
            } else if (lowerCase.contains(StringDecoderA.decode(new byte[]{}, 123))) {
                provider = new BrandProviderG(context);
            } else if (lowerCase.contains(StringDecoderA.decode(new byte[]{}, 217))) {
                provider = new BrandProviderH(context);
            } else if (lowerCase.contains(StringDecoderA.decode(new byte[]{}, 38))) {
                provider = new UriQueryIdProvider(context);
            } else if (lowerCase.contains(StringDecoderB.decode(new byte[]{}, 92))) {
                provider = new ReflectionIdProvider(context);
            } else if (lowerCase.contains(StringDecoderB.decode(new byte[]{}, 7))) {
                provider = new ServiceBindIdProvider(context);
            }
        }
        // Still null here when the context was null or none of the eleven checks matched.
        this.provider = provider;
    }

    /**
     * Builds a new fetcher by the same kind of manufacturer matching as the constructor, using its
     * own decode arguments, and returns it without storing it in the provider field.
     */
    private IdFetcher createProvider() {
        //需要context
        if (context == null) {
            return null;
        }

        IdFetcher provider = null;
        String lowerCase = Build.MANUFACTURER.toLowerCase();
        if (lowerCase.contains(StringDecoderB.decode(new byte[]{}, 237))) {
            provider = new BrandProviderA(context);
        } else if (lowerCase.contains(StringDecoderB.decode(new byte[]{}, 0))) {
            provider = new BrandProviderB(context);
        } else if (lowerCase.contains(StringDecoderA.decode(new byte[]{}, 162))) {
            provider = new BrandProviderC(context);
        } else if (lowerCase.contains(StringDecoderB.decode(new byte[]{}, 244))) {
            provider = new CursorIdFetcher(context);
        } else if (lowerCase.contains(StringDecoderA.decode(new byte[]{}, 255))) {
            provider = new BundleIdFetcher(context);
        } else if (lowerCase.contains(StringDecoderB.decode(new byte[]{}, 185))) {
            provider = new BrandProviderF(context);
        } else if (lowerCase.contains(StringDecoderB.decode(new byte[]{}, 69))) {
            provider = new BrandProviderG(context);
        } else if (lowerCase.contains(StringDecoderB.decode(new byte[]{}, 125))) {
            provider = new BrandProviderH(context);
        } else if (lowerCase.contains(StringDecoderA.decode(new byte[]{}, 28))) {
            provider = new UriQueryIdProvider(context);
        } else if (lowerCase.contains(StringDecoderB.decode(new byte[]{}, 18))) {
            provider = new ReflectionIdProvider(context);
        } else if (lowerCase.contains(StringDecoderB.decode(new byte[]{}, 100))) {
            provider = new ServiceBindIdProvider(context);
        }
        return provider;
    }

    /**
     * Returns "" when no fetcher was chosen; otherwise whatever the chosen fetcher's getId yields.
     */
    public final String getDeviceId() {
        if (provider == null) {
            return "";
        }
        return provider.getId(timeoutMillis);
    }

    public static Map<String, Integer> getStickyExtras() {
        Map<String, Integer> extras = new HashMap<String, Integer>();

        // Depends on AppContextHolder.context having been set beforehand; until then an empty map
        // comes back.
        Context context = AppContextHolder.context;
        if (context == null) {
            return extras;
        }

        try {
            // A null receiver registers nothing, and the call returns the current sticky Intent
            // for the filter's action, or null if none has been broadcast.
            Intent intent =
                    context.registerReceiver(null, new IntentFilter(StringDecoderB.decode(new byte[]{}, 189)));
            if (intent == null) {
                return extras;
            }
            // An extra missing from the Intent falls back to its default: 0 for four of them and
            // 100 for the third.
            int firstExtra = intent.getIntExtra(StringDecoderA.decode(new byte[]{}, 184), 0);
            int secondExtra = intent.getIntExtra(StringDecoderB.decode(new byte[]{}, 216), 0);
            int thirdExtra = intent.getIntExtra(StringDecoderA.decode(new byte[]{}, 150), 100);
            int fourthExtra = intent.getIntExtra(StringDecoderA.decode(new byte[]{}, 73), 0);
            int fifthExtra = intent.getIntExtra(StringDecoderA.decode(new byte[]{}, 160), 0);
            // Each value is stored under its own decoded key, which differs from the key it was
            // read with.
            extras.put(StringDecoderB.decode(new byte[]{}, 194), firstExtra);
            extras.put(StringDecoderA.decode(new byte[]{}, 217), secondExtra);
            extras.put(StringDecoderB.decode(new byte[]{}, 181), thirdExtra);
            extras.put(StringDecoderA.decode(new byte[]{}, 201), fourthExtra);
            extras.put(StringDecoderB.decode(new byte[]{}, 244), fifthExtra);
        } catch (Exception e) {
        }
        // Exceptions are swallowed, so the map holds only the entries added before any failure.
        return extras;
    }
}
