package cache;

import android.text.TextUtils;

import java.util.UUID;

/**
 * Gives each parsed ad its cache key: an ad with no key yet is given a new one.
 */
public class AdCacheManager {
    public static final AdCacheManager INSTANCE = new AdCacheManager();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public String store(String key) {
        if (TextUtils.isEmpty(key)) {
            key = UUID.randomUUID().toString();
        }
        return key;
    }
}
