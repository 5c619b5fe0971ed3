/*
 * Returns the stored identifier, starting a new asynchronous fetch when the identifier is missing
 * or older than the cache lifetime. It measures age in seconds from the stored fetch time and
 * compares it with two limits kept in IdStore. Only the expiry branch calls IdFetcher. The refresh
 * branch only writes a new timestamp.
 */
package com.vivo.ad.identifier;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class CachedIdProvider {

    /**
     * Synchronized on the class, so concurrent callers cannot both see an expired entry and each
     * generate a token. With the defaults of 28800 s TTL and 14400 s refresh, an age of 18000 s
     * takes the refresh branch.
     */
    public static synchronized String getCachedId(Context context, SharedPreferences preferences) {
        IdStore idStore = IdStore.create(context, preferences);
        long now = System.currentTimeMillis();
        String id = idStore.getId();
        long lastFetchTime = idStore.getLastFetchTime();
        // seconds since the last fetch
        long interval = Math.abs(now - lastFetchTime) / 1000;
        if (TextUtils.isEmpty(id) || interval > idStore.getCacheTtl()) {
            // Returns the freshly generated token at once. The fetch itself runs later on a
            // background thread.
            id = IdFetcher.requestAsync(context, idStore, now);
            if (AdLog.debug) {
                String message = StringDecoderB.decode(new byte[]{}, 248) + id + StringDecoderA.decode(new byte[]{}, 239) + lastFetchTime + StringDecoderB.decode(new byte[]{}, 217) + idStore.getCacheTtl();
                AdLog.info(StringDecoderA.decode(new byte[]{}, 210), message);
            }
        } else {
            if (interval > idStore.getRefreshInterval()) {
                // Writes the current time without contacting the provider, and the cached id is
                // returned unchanged.
                idStore.setFetchTime(now);
                if (AdLog.debug) {
                    String message = StringDecoderA.decode(new byte[]{}, 125) + id
                            + StringDecoderA.decode(new byte[]{}, 82) + lastFetchTime
                            + StringDecoderA.decode(new byte[]{}, 142) + idStore.getRefreshInterval();
                    AdLog.info(StringDecoderB.decode(new byte[]{}, 214), message);
                }
            } else {
                if (AdLog.debug) {
                    String message = StringDecoderB.decode(new byte[]{}, 229) + id
                            + StringDecoderA.decode(new byte[]{}, 211) + lastFetchTime
                            + StringDecoderA.decode(new byte[]{}, 92) + idStore.getRefreshInterval();
                    AdLog.info(StringDecoderB.decode(new byte[]{}, 236), message);
                }
            }
        }
        return id;
    }

}
