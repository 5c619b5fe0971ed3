/*
 * Turns a JSON string into a tree of Template nodes. parseTemplate builds the root object and
 * calls parseNode, which recurses through key "2" for children. parseNode hands the arrays under
 * "27", "21" and "61" to parseText, parseItem and parseGroup, and those use parseNodeAttributes or
 * parseGroupAttributes for their nested objects. One StringBuilder is passed through every
 * parseNode call, so the "javaScript" strings of all nodes collect into one script. errorCode is
 * shared state that each node overwrites. Parsing removes keys from the JSON objects it is given,
 * so those objects come back changed.
 */
package app.template;

import ads.core.JsonUtils;
import ads.core.Logger;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import values.AdHost;
import values.Binding;
import values.DisplaySize;
import values.ValueParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateParser {

    /**
     * Takes codes 100 to 107 as set below, where 107 means a node was built. Because the root sets
     * it last, a non-null result from parseTemplate leaves 107.
     */
    public int errorCode;

    public Template parseTemplate(String str) {
        // Null input or input shorter than 9 characters returns null and leaves errorCode as it
        // was.
        if (str != null && str.length() >= 9) {
            JSONObject json;
            try {
                json = new JSONObject(str);
            } catch (JSONException e) {
                errorCode = 100;
                Logger.logError("parse template error", e);
                return null;
            }
            // 101 is set before the tree walk, so an empty object returns null with code 101.
            errorCode = 101;
            if (json.length() == 0) {
                return null;
            }
            StringBuilder script = new StringBuilder();
            Template parseNode = parseNode(json, 0, script);
            if (parseNode != null) {
                // Only the root receives the script; child nodes keep script null.
                parseNode.script = script.toString();
            }
            return parseNode;
        }
        return null;
    }

    /**
     * Builds one node at the given depth and recurses into its children with the same script
     * buffer. It returns null and sets errorCode from 102 to 106 when the node is rejected.
     */
    public final Template parseNode(JSONObject jsObj, int depth, StringBuilder script) {
        String tag;
        int error;
        Template.Builder builder = new Template.Builder();
        // Removing "1" keeps it out of the attribute loop below.
        Object remove = jsObj.remove("1");
        if (remove != null) {
            tag = remove.toString();
        } else {
            tag = null;
        }
        if (TextUtils.isEmpty(tag)) {
            // A missing "1" gives 102, while a present but empty value such as "1":"" gives 103.
            error = remove == null ? 102 : 103;
            errorCode = error;
            return null;
        }
        builder.tag = tag;

        // keys 38, 43 and 44 must pass their checks, else error 104, 105 or 106
        Object remove38 = jsObj.remove("38");
        // Each key may be absent, but if present it must be a Number. A string "2" under "38"
        // gives 104, and "43":20 gives 105 because 20 is above 16.
        if (remove38 == null || ((remove38 instanceof Number) && ((Number) remove38).intValue() == 2)) {
            Object remove43 = jsObj.remove("43");
            if (remove43 == null || ((remove43 instanceof Number) && ((Number) remove43).intValue() <= 16)) {
                Object remove44 = jsObj.remove("44");
                if (remove44 == null || ((remove44 instanceof Number) && ((Number) remove44).intValue() >= 16)) {
                    // The script is appended before the children are parsed, so scripts collect in
                    // pre-order, with each parent before its children.
                    Object javaScript = jsObj.remove("javaScript");
                    if (javaScript instanceof String) {
                        String js = (String) javaScript;
                        script.append(js);
                        // For example, "a()" is stored as "a();", which keeps the scripts of
                        // adjacent nodes as separate statements.
                        if (!js.endsWith(";")) {
                            script.append(";");
                        }
                    }
                    builder.depth = depth;
                    // "68" is read before the key loop so that priority is known when "2" is
                    // handled, whatever the key order.
                    Object remove68 = jsObj.remove("68");
                    if (remove68 instanceof Number) {
                        builder.priority = ((Number) remove68).intValue();
                    }
                    // Keys removed above no longer appear here, so they never become attributes.
                    Iterator keys = jsObj.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        if (!TextUtils.isEmpty(key)) {
                            Object value = jsObj.opt(key);
                            if (value == null) {
                                continue;
                            } else {
                                switch (key) {
                                    case "27":
                                        // The value is cast directly, so "27", "2", "21" and "61"
                                        // must hold JSON arrays.
                                        JSONArray itemArray = (JSONArray) value;
                                        int itemCount = itemArray.length();
                                        if (itemCount > 0) {
                                            // An empty array leaves builder.items null rather than
                                            // a zero-length array; "21" and "61" follow the same
                                            // rule.
                                            builder.items = new AdObject[itemCount];
                                            for (int i = 0; i < itemCount; i++) {
                                                builder.items[i] = parseText(itemArray.optJSONObject(i));
                                            }
                                        }
                                        continue;
                                    case "2":
                                        JSONArray childArray = (JSONArray) value;
                                        int childCount = childArray.length();
                                        if (childCount > 0) {
                                            Template[] templateArr = new Template[childCount];
                                            // Children take this node's priority as their depth
                                            // when it is non-zero. For example, "68":5 gives them
                                            // depth 5, while no "68" keeps priority at 0 and they
                                            // inherit this node's depth.
                                            int firstNonZero = firstNonZero(builder.priority, depth);
                                            int parsedCount = 0;
                                            for (int i = 0; i < childCount; i++) {
                                                // A rejected child is skipped; its error code is
                                                // overwritten later by this node's 107.
                                                Template parseNode = parseNode(childArray.optJSONObject(i), firstNonZero, script);
                                                if (parseNode != null) {
                                                    templateArr[parsedCount] = parseNode;
                                                    parsedCount++;
                                                }
                                            }
                                            // Rejected children are dropped by copying. For
                                            // example, 3 entries with 1 rejected give a 2-element
                                            // array.
                                            if (parsedCount == childCount) {
                                                builder.children = templateArr;
                                            } else {
                                                builder.children = new Template[parsedCount];
                                                System.arraycopy(templateArr, 0, builder.children, 0, parsedCount);
                                            }
                                        }
                                        continue;
                                    case "21":
                                        JSONArray configArray = (JSONArray) value;
                                        int configCount = configArray.length();
                                        if (configCount > 0) {
                                            builder.viewConfigs = new ViewConfig[configCount];
                                            for (int i = 0; i < configCount; i++) {
                                                builder.viewConfigs[i] = parseItem(configArray.optJSONObject(i));
                                            }
                                        }
                                        continue;
                                    case "61":
                                        JSONArray frameArray = (JSONArray) value;
                                        int frameCount = frameArray.length();
                                        if (frameCount > 0) {
                                            builder.frames = new Frame[frameCount];
                                            for (int i = 0; i < frameCount; i++) {
                                                builder.frames[i] = parseGroup(frameArray.optJSONObject(i));
                                            }
                                        }
                                        continue;
                                    case "debugInfo":
                                        continue;
                                    default:
                                        // Values that ValueParser turns into neither Binding nor
                                        // DisplaySize are discarded.
                                        AdHost parsed = ValueParser.parse(value);
                                        if (parsed instanceof Binding) {
                                            builder.attributes.put(key, (Binding) parsed);
                                        } else if (parsed instanceof DisplaySize) {
                                            builder.eventRules.put(key, (DisplaySize) parsed);
                                        }
                                }
                            }
                        }
                    }
                    error = 107;
                    errorCode = 107;
                    return builder.build();
                }
                error = 106;
            } else {
                error = 105;
            }
        } else {
            error = 104;
        }
        errorCode = error;
        return null;
    }

    /**
     * Reads the kind ("62"), text ("63") and nested attributes ("64") of one frame. Unknown keys
     * are ignored, and optInt yields 0 for a value that is not numeric.
     */
    public final Frame parseGroup(JSONObject json) {
        Frame.Builder builder = new Frame.Builder();
        Iterator keys = json.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            if (!TextUtils.isEmpty(key)) {
                switch (key) {
                    case "62":
                        builder.kind = json.optInt(key);
                        break;
                    case "63":
                        builder.text = json.optString(key);
                        break;
                    case "64":
                        parseGroupAttributes(json.optJSONObject(key), builder);
                        break;
                }
            }
        }
        return builder.build();
    }

    public final AdObject parseText(JSONObject json) {
        AdObject.Builder builder = new AdObject.Builder();
        Iterator keys = json.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            if (!TextUtils.isEmpty(key)) {
                switch (key) {
                    case "28":
                        // Falls back to AdObject.DEFAULT_TYPE when the value is missing or null.
                        builder.type = json.optString(key, AdObject.DEFAULT_TYPE);
                        break;
                    case "29":
                        builder.mode = json.optInt(key);
                        break;
                    case "30":
                        builder.values = json.optJSONArray(key);
                        break;
                    case "31":
                        builder.delay = json.optInt(key);
                        break;
                    case "32":
                        builder.duration = json.optInt(key);
                        break;
                    case "33":
                        builder.repeatMode = json.optInt(key);
                        break;
                    case "34":
                        // A non-numeric repeat count falls back to 1, unlike the other integers
                        // here, which fall back to 0.
                        builder.repeatCount = json.optInt(key, 1);
                        break;
                    case "35":
                        builder.interpolator = json.optInt(key);
                        break;
                    case "36":
                        builder.keyTimes = json.optJSONArray(key);
                        break;
                    case "39":
                        builder.startOffset = json.optInt(key);
                        break;
                }
            }
        }
        return builder.build();
    }

    /**
     * Reads the kind ("22"), text ("23"), hint ("24") and nested attributes ("25") of one view
     * config. Fields left unset keep the builder's defaults.
     */
    public final ViewConfig parseItem(JSONObject json) {
        ViewConfig.Builder builder = new ViewConfig.Builder();
        Iterator keys = json.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            if (!TextUtils.isEmpty(key)) {
                switch (key) {
                    case "22":
                        builder.kind = json.optInt(key);
                        break;
                    case "23":
                        builder.text = json.optString(key);
                        break;
                    case "24":
                        builder.hint = json.optString(key);
                        break;
                    case "25":
                        parseNodeAttributes(json.optJSONObject(key), builder);
                        break;
                }
            }
        }
        return builder.build();
    }

    /**
     * Returns first unless it is 0. For example, (0, 3) gives 3 and (5, 3) gives 5.
     */
    public final int firstNonZero(int first, int fallback) {
        return first != 0 ? first : fallback;
    }

    /**
     * Removes the six fixed keys into their builder fields. It then tries to parse every remaining
     * key as a Binding into events and finally keeps the leftovers as extra.
     */
    public final void parseNodeAttributes(JSONObject json, ViewConfig.Builder builder) {
        if (JsonUtils.isEmptyJson(json)) {
            return;
        }
        Object sag = json.remove("sag");
        if (sag instanceof String) {
            builder.sagValue = (String) sag;
        }
        Object brd = json.remove("brd");
        if (brd instanceof JSONObject) {
            builder.brdValue = (JSONObject) brd;
        }
        Object bsd = json.remove("bsd");
        if (bsd instanceof JSONObject) {
            builder.bsdValue = (JSONObject) bsd;
        }
        Object nl = json.remove("nl");
        // Only an Integer is read. A value of 1 sets the flag, any other integer clears it, and an
        // absent key keeps the default false.
        if (nl instanceof Integer) {
            builder.nlFlag = ((Integer) nl).intValue() == 1;
        }
        Object saf = json.remove("saf");
        if (saf instanceof String) {
            builder.safValue = (String) saf;
        }
        Object bpd = json.remove("bpd");
        if (bpd instanceof String) {
            builder.bpdValue = (String) bpd;
        }
        // If only fixed keys were present, events stays null and extra keeps its default.
        if (JsonUtils.isEmptyJson(json)) {
            return;
        }
        builder.events = new HashMap();
        Iterator keys = json.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            if (!TextUtils.isEmpty(key)) {
                Binding binding = ValueParser.parseBinding(json.opt(key));
                if (binding != null) {
                    builder.events.put(key, binding);
                    // Removing through the iterator also deletes the key from json, so only
                    // unparsed keys reach extra.
                    keys.remove();
                }
            }
        }
        // whatever could not be parsed is kept as raw JSON
        if (json.length() > 0) {
            builder.extra = json.toString();
        }
    }

    /**
     * Same steps as parseNodeAttributes, but for a Frame builder and with only "sag", "brd" and
     * "bsd" as fixed keys.
     */
    public final void parseGroupAttributes(JSONObject json, Frame.Builder builder) {
        if (JsonUtils.isEmptyJson(json)) {
            return;
        }
        Object sag = json.remove("sag");
        if (sag instanceof String) {
            builder.sagValue = (String) sag;
        }
        Object brd = json.remove("brd");
        if (brd instanceof JSONObject) {
            builder.brdValue = (JSONObject) brd;
        }
        Object bsd = json.remove("bsd");
        if (bsd instanceof JSONObject) {
            builder.bsdValue = (JSONObject) bsd;
        }
        // If nothing but the fixed keys was present, events stays null.
        if (JsonUtils.isEmptyJson(json)) {
            return;
        }
        builder.events = new HashMap();
        Iterator keys = json.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            if (!TextUtils.isEmpty(key)) {
                Binding binding = ValueParser.parseBinding(json.opt(key));
                if (binding != null) {
                    builder.events.put(key, binding);
                    // Parsed keys leave json here, so extra gets only what could not be turned
                    // into a Binding.
                    keys.remove();
                }
            }
        }
        if (json.length() > 0) {
            builder.extra = json.toString();
        }
    }
}
