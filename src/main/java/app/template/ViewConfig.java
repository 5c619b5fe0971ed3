/*
 * Holds the parsed settings of one view entry, filled in by the parser through Builder. Its text,
 * hint and extra default to empty strings, and its events map is null when nothing was parsed into
 * it.
 */
package app.template;

import java.util.Map;

import values.Binding;

import org.json.JSONObject;

public class ViewConfig {
    public final JSONObject bsdValue;
    public final JSONObject brdValue;
    public final String bpdValue;
    public final Map<String, Binding> events;
    public final String extra;
    public final String hint;
    public final int kind;
    public final boolean nlFlag;
    public final String safValue;
    public final String sagValue;
    public final String text;

    public static class Builder {
        public String bpdValue;
        public Map<String, Binding> events;
        public boolean nlFlag;
        public int kind;
        public JSONObject bsdValue;
        public String sagValue;
        public JSONObject brdValue;
        public String safValue;
        public String text = "";
        public String hint = "";
        /**
         * Stays "" unless the parser found leftover keys it could not turn into events.
         */
        public String extra = "";

        public ViewConfig build() {
            return new ViewConfig(this);
        }
    }

    public ViewConfig(Builder builder) {
        this.kind = builder.kind;
        this.text = builder.text;
        this.hint = builder.hint;
        this.extra = builder.extra;
        Map<String, Binding> map = builder.events;
        // An events map that was created but stayed empty becomes null, so readers only need a
        // null check.
        this.events = (map == null || map.size() <= 0) ? null : map;
        this.sagValue = builder.sagValue;
        this.brdValue = builder.brdValue;
        this.bsdValue = builder.bsdValue;
        this.nlFlag = builder.nlFlag;
        this.safValue = builder.safValue;
        this.bpdValue = builder.bpdValue;
    }
}
