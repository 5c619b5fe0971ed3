/*
 * Represents one node of a parsed template tree, created only through Builder. The constructor
 * copies the builder's fields and turns empty maps into null. It then derives the flags from what
 * it has just copied: collectEntries and hasEventKeys set hasAnimation and variables, and
 * hasChildFlag reads hasAnimation on the direct children. Because of that, children must be fully
 * constructed before their parent. script and code are the only fields that stay mutable; the
 * parser assigns script on the root after the whole tree is built.
 */
package app.template;

import android.util.Pair;

import events.EventKeys;

import java.util.HashMap;
import java.util.Map;

import values.Binding;
import values.DisplaySize;
import values.ValueParser;

import org.json.JSONArray;

public class Template {
    public final Map<String, Binding> attributes;
    public final int depth;
    /**
     * Holds DisplaySize values keyed by attribute name, or null if the builder had none. Dynamic
     * entries under MULTI keys are removed from it and moved into variables.
     */
    public final Map<String, DisplaySize> eventRules;
    public final Template[] children;
    public final AdObject[] items;
    public final Frame[] frames;
    public final boolean hasAnimation;
    /**
     * Looks only at direct children, not at deeper descendants.
     */
    public final boolean hasChildFlag;
    public final int priority;
    public final String tag;
    /**
     * Null unless some MULTI key held a dynamic value; see collectEntries.
     */
    public final Map<String, DisplaySize> variables;
    public final ViewConfig[] viewConfigs;
    /**
     * Set by the parser on the root node only; it holds the concatenated scripts of every node in
     * the tree.
     */
    public String script;
    public String code;

    public Template(Builder builder) {
        this.tag = builder.tag;
        this.children = builder.children;
        // The builder's map is kept by reference, not copied, so collectEntries below removes keys
        // from builder.eventRules as well.
        this.eventRules = builder.eventRules.size() > 0 ? builder.eventRules : null;
        this.attributes = builder.attributes.size() > 0 ? builder.attributes : null;
        this.viewConfigs = builder.viewConfigs;
        this.frames = builder.frames;
        this.items = builder.items;
        // Must run after eventRules and attributes are assigned, because both collectEntries and
        // hasEventKeys read them.
        Pair<Boolean, Map<String, DisplaySize>> collectEntries = collectEntries();
        this.hasAnimation = ((Boolean) collectEntries.first).booleanValue() || hasEventKeys();
        this.variables = (Map) collectEntries.second;
        // Reads each child's hasAnimation, which is final only because every child was built
        // before this node.
        this.hasChildFlag = hasChildFlag();
        this.priority = builder.priority;
        this.depth = builder.depth;
        this.code = builder.code;
    }

    public static class Builder {
        public ViewConfig[] viewConfigs;
        public String code;
        public Template[] children;
        public int depth;
        public Map<String, DisplaySize> eventRules = new HashMap(10);
        public Map<String, Binding> attributes = new HashMap();
        public Frame[] frames;
        public String tag;
        public AdObject[] items;
        public int priority = 0;

        public Template build() {
            return new Template(this);
        }
    }

    // moves an entry out of eventRules into the given map, creating it if needed
    public final Map<String, DisplaySize> putEntry(Map<String, DisplaySize> map, String str,
                                                   DisplaySize value) {
        if (map == null) {
            map = new HashMap();
        }
        map.put(str, value);
        this.eventRules.remove(str);
        return map;
    }

    /**
     * Checks only whether any SINGLE or MULTI key has a non-null binding in attributes; the
     * binding's contents are not examined.
     */
    public final boolean hasEventKeys() {
        if (this.attributes == null) {
            return false;
        }
        for (String str : EventKeys.SINGLE) {
            if (((Binding) this.attributes.get(str)) != null) {
                return true;
            }
        }
        for (String str2 : EventKeys.MULTI) {
            if (((Binding) this.attributes.get(str2)) != null) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasChildFlag() {
        Template[] childArray = this.children;
        if (childArray == null) {
            return false;
        }

        for (Template child : childArray) {
            if (child != null && child.hasAnimation) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns (flag, moved entries). The flag is true if any SINGLE or MULTI rule is dynamic. For
     * example, a MULTI key holding the array ["x", "{y}"] matches when the second string parses as
     * dynamic, and that entry is moved into the returned map. With no eventRules the result is
     * (false, null).
     */
    public final Pair<Boolean, Map<String, DisplaySize>> collectEntries() {
        Map<String, DisplaySize> map = this.eventRules;
        boolean found;
        Map<String, DisplaySize> entries;
        if (map == null) {
            return new Pair<>(Boolean.FALSE, null);
        }
        found = false;
        entries = null;
        // SINGLE keys only set the flag; their entries stay in eventRules.
        int length = EventKeys.SINGLE.length;
        for (int i = 0; i < length; i++) {
            DisplaySize value = this.eventRules.get(EventKeys.SINGLE[i]);
            if (value != null && value.kind().isDynamic()) {
                found = true;
                break;
            }
        }
        String[] multiKeys = EventKeys.MULTI;
        int multiLength = multiKeys.length;
        boolean result = found;
        for (int i = 0; i < multiLength; i++) {
            String str = multiKeys[i];
            DisplaySize value = this.eventRules.get(str);
            if (value != null) {
                // a value under these keys may be a JSON array of expressions; one dynamic element is enough
                boolean matched;
                Object content = value.getValue();
                if (content instanceof JSONArray) {
                    JSONArray array = (JSONArray) content;
                    matched = false;
                    int index = 0;
                    while (index < array.length()) {
                        String optString = array.optString(index);
                        if (optString != null && ValueParser.fromString(
                                optString).kind().isDynamic()) {
                            matched = true;
                            break;
                        }
                        index++;
                    }
                } else {
                    matched = value.kind().isDynamic();
                }
                if (matched) {
                    result = true;
                    // entries starts as null and putEntry creates the map on the first match, so
                    // it stays null when nothing matched.
                    entries = putEntry(entries, str, value);
                }
            }
        }
        return new Pair<>(Boolean.valueOf(result), entries);
    }
}
