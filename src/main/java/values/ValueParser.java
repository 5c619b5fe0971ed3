package values;

import org.json.JSONArray;

/**
 * Sorts the values of a template node's keys into Binding and DisplaySize.
 */
public class ValueParser {

    /**
     * An expression string or a JSON array gives a DisplaySize; a string, number or boolean a
     * Binding; anything else null.
     */
    public static AdHost parse(Object value) {
        if (value instanceof String && isExpression((String) value)) {
            return fromString((String) value);
        }
        if (value instanceof JSONArray) {
            return new DisplaySize(value, DisplaySize.Kind.STATIC);
        }
        return parseBinding(value);
    }

    /**
     * A string, number or boolean gives a Binding; anything else null.
     */
    public static Binding parseBinding(Object value) {
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return new Binding(value);
        }
        return null;
    }

    public static DisplaySize fromString(String value) {
        return new DisplaySize(value, isExpression(value) ? DisplaySize.Kind.DYNAMIC : DisplaySize.Kind.STATIC);
    }

    private static boolean isExpression(String value) {
        return value.startsWith("${") && value.endsWith("}");
    }
}
