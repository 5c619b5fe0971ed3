package adservice;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The services an ad object uses, found by the ad's object id and the service type; null when
 * none is registered.
 */
public class AdServiceLocator {
    public static final Map<String, Object> services = new ConcurrentHashMap<>();

    public static <T> void register(String objectId, Class<T> type, T service) {
        services.put(objectId + "#" + type.getName(), service);
    }

    public static <T> T get(String objectId, Class<T> type) {
        return type.cast(services.get(objectId + "#" + type.getName()));
    }
}
