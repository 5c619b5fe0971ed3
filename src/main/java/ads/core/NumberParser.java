/*
 * Parses a float, returning the given default whenever parsing throws, including for null.
 */
package ads.core;

public class NumberParser {
    public static float parseFloatOr(String value, float defaultValue) {
        try {
            return Float.parseFloat(value);
        } catch (Throwable t) {
            return defaultValue;
        }
    }

}
