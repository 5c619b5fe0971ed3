package app.bridge5;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One bridge entry per object id and type, made on first use, so the ad and the activity it
 * launches share it.
 */
public class BridgeFactory {
    public static final Map<String, Object> entries = new ConcurrentHashMap<>();

    public static synchronized <T> T find(String objectId, Class<T> type) {
        String key = objectId + "#" + type.getName();
        Object entry = entries.get(key);
        if (entry == null) {
            try {
                entry = type.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException(type.getName(), e);
            }
            entries.put(key, entry);
        }
        return type.cast(entry);
    }
}
