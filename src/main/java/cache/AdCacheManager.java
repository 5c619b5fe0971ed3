package cache;

import android.text.TextUtils;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the cache keys of parsed ads. An ad with no key yet is given a new one.
 */
public class AdCacheManager {
    public static final AdCacheManager INSTANCE = new AdCacheManager();

    public final Set<String> keys = ConcurrentHashMap.newKeySet();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public String store(String key) {
        if (TextUtils.isEmpty(key)) {
            key = UUID.randomUUID().toString();
        }
        keys.add(key);
        return key;
    }
}
