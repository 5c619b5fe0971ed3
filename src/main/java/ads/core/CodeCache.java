package ads.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The last id or state code set for each loaded ad, by the ad's cache key.
 */
public class CodeCache {
    public static final Map<String, Integer> ids = new ConcurrentHashMap<>();

    public static void cacheId(String key, int id) {
        if (key != null) {
            ids.put(key, id);
        }
    }
}
