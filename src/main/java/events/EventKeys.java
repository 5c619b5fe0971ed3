package events;

/**
 * Template keys that hold event rules: SINGLE keys take one expression, MULTI keys may take a JSON
 * array of them. The key names are not in the project, so both lists are empty and can be set.
 */
public class EventKeys {
    public static String[] SINGLE = {};
    public static String[] MULTI = {};
}
