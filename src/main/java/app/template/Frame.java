/*
 * Holds one node entry's settings in final fields, copied from a mutable Builder whose build
 * creates the Frame. The constructor copies every field as is, except that it normalises the
 * events map.
 */
package app.template;

import java.util.Map;

import values.Binding;

import org.json.JSONObject;

/**
 * Settings read from one entry of a node's "61" array.
 */
public class Frame {
    public final int kind;
    public final String text;
    public final String sagValue;
    public final JSONObject brdValue;
    public final JSONObject bsdValue;
    /**
     * Either null or a map with at least one binding, never empty.
     */
    public final Map<String, Binding> events;
    public final String extra;

    public static class Builder {
        public int kind;
        /**
         * text and extra default to empty strings; the other references default to null and kind
         * to 0.
         */
        public String text = "";
        public String sagValue;
        public JSONObject brdValue;
        public JSONObject bsdValue;
        public Map<String, Binding> events;
        public String extra = "";

        public Frame build() {
            return new Frame(this);
        }
    }

    public Frame(Builder builder) {
        this.kind = builder.kind;
        this.text = builder.text;
        this.sagValue = builder.sagValue;
        this.brdValue = builder.brdValue;
        this.bsdValue = builder.bsdValue;
        // An empty events map is stored as null, as in ViewConfig.
        Map<String, Binding> map = builder.events;
        // For example, a builder with an empty HashMap gives a frame whose events is null, so
        // callers test only for null.
        this.events = (map == null || map.size() <= 0) ? null : map;
        this.extra = builder.extra;
    }
}
