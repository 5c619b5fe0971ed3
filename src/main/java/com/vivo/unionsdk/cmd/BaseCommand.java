/*
 * Base for every command exchanged with the service app: a fixed integer key plus a
 * string-to-string parameter map. Callers fill the map with addParam or addParams. getJsonArg
 * turns it into a JSON object string for sending, and parseJsonArg replaces its contents from a
 * received JSON string.
 */
package com.vivo.unionsdk.cmd;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户端与服务应用之间传递的命令：命令号加字符串参数表，参数以 JSON 传输
 */
public abstract class BaseCommand {

    private final int commandKey;
    protected final Map<String, String> params = new HashMap<>();

    protected BaseCommand(int commandKey) {
        this.commandKey = commandKey;
    }

    public int getCommandKey() {
        return commandKey;
    }

    public void addParam(String key, String value) {
        // Null keys or values are skipped, so the map never holds nulls; a repeated key overwrites
        // the earlier value.
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    public void addParams(Map<String, String> values) {
        if (values != null) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                addParam(entry.getKey(), entry.getValue());
            }
        }
    }

    public String getParam(String key) {
        return params.get(key);
    }

    public String getJsonArg() {
        return new JSONObject(params).toString();
    }

    /** 从 JSON 参数串读回参数表，解析失败时参数表为空 */
    public void parseJsonArg(String json) {
        // Cleared first, so old entries never survive a re-parse; a null json therefore also
        // leaves the map empty.
        params.clear();
        if (json == null) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            java.util.Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString turns non-string JSON values such as numbers or booleans into their
                // text form, so every stored value is a String.
                params.put(key, object.optString(key));
            }
        } catch (org.json.JSONException ignored) {
            // 参数表保持为空
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + commandKey + ")" + params;
    }
}
