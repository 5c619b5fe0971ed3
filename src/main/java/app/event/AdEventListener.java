package app.event;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of one report event, by name.
 */
public class AdEventListener {
    public final Map<String, String> params = new LinkedHashMap<>();

    public AdEventListener put(String key, String value) {
        params.put(key, value);
        return this;
    }

    public String get(String key) {
        return params.get(key);
    }
}
