/*
 * Wraps a SharedPreferences instance holding the id, its fetch time, and two durations in seconds
 * that decide when the id expires or is refreshed. Writes use apply, so new values are visible to
 * later reads in the same process at once while the disk write happens in the background. Callers
 * supply the preferences or fall back to the shared instance from PrefsHolder.
 */
package com.vivo.ad.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.unified.base.annotation.Nullable;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

class IdStore {

    @NonNull
    private SharedPreferences preferences;

    private IdStore(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * A null argument selects the process-wide instance from PrefsHolder.
     */
    public static IdStore create(Context context, @Nullable SharedPreferences preferences) {
        if (preferences == null) {
            preferences = PrefsHolder.getPreferences(context);
        }
        return new IdStore(preferences);
    }

    private SharedPreferences getPreferences() {
        return preferences;
    }

    @Nullable
    public String getId() {
        // Returns null when no id has been stored, which getCachedId treats as expired.
        return getPreferences().getString(StringDecoderB.decode(new byte[]{}, 6), null);
    }

    /**
     * Both values go into one editor, so the id and its fetch time are committed together.
     */
    public void saveId(String newId, long fetchTime) {
        getPreferences().edit()
                .putString(StringDecoderB.decode(new byte[]{}, 117), newId)
                .putLong(StringDecoderA.decode(new byte[]{}, 48), fetchTime)
                .apply();
    }

    public long getCacheTtl() {
        // Defaults to 8 hours expressed in seconds, 8 × 60 × 60 = 28800, matching the
        // seconds-based age in getCachedId.
        return getPreferences().getLong(StringDecoderA.decode(new byte[]{}, 96), 8 * 60 * 60);
    }

    public long getRefreshInterval() {
        // Defaults to 4 hours, 14400 seconds.
        return getPreferences().getLong(StringDecoderB.decode(new byte[]{}, 57), 4 * 60 * 60);
    }

    public void setFetchTime(long fetchTime) {
        getPreferences().edit().putLong(StringDecoderB.decode(new byte[]{}, 96), fetchTime).apply();
    }

    public long getLastFetchTime() {
        return getPreferences().getLong(StringDecoderB.decode(new byte[]{}, 59), 0);
    }

    /**
     * Writes only positive values. For example, cacheTtl 3600 with refreshInterval -1 stores just
     * the TTL, and two non-positive values skip the edit entirely.
     */
    public void saveTimes(long cacheTtl, long refreshInterval) {
        if (cacheTtl <= 0 && refreshInterval <= 0) {
            return;
        }
        SharedPreferences.Editor editor = getPreferences().edit();
        if (cacheTtl > 0) {
            editor.putLong(StringDecoderA.decode(new byte[]{}, 234), cacheTtl);
        }
        if (refreshInterval > 0) {
            editor.putLong(StringDecoderB.decode(new byte[]{}, 133), refreshInterval);
        }
        editor.apply();
    }
}
