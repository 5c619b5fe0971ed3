package app.config;

import java.util.HashMap;
import java.util.Map;

/**
 * The game's UI configuration: switches and values by key, and the name of the main (game)
 * activity. The fields are filled by whoever loads the configuration.
 */
public class UiController {
    private static final UiController INSTANCE = new UiController();

    public final Map<String, String> values = new HashMap<>();
    public String mainActivityName;

    public static UiController obtainInstance() {
        return INSTANCE;
    }

    public String getValue(String key) {
        return values.get(key);
    }

    public String getConfig(String key) {
        return values.get(key);
    }

    public String getMainActivityName() {
        return mainActivityName;
    }
}
