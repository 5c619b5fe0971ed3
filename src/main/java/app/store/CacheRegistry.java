package app.store;

import app.context2.AppContext;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Static cache registry holding a concurrent map of string keys to object lists. It also holds a
 * seed from 0 to 99, drawn once at class load from a Random seeded with the current time.
 */
public class CacheRegistry {

    public static int seed = new Random(System.currentTimeMillis()).nextInt(100);
    public static final Map<String, List<Object>> entries = new ConcurrentHashMap<>();

    /**
     * Fetches AppContext's delegate and then throws, so lookup never returns a value.
     */
    public static int lookup(String key) {
        AppContext.getInstance().getDelegate();
        throw null;
    }
}
