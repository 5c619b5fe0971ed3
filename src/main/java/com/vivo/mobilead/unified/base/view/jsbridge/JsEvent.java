/*
 * Builds the JSON text the SDK sends to the H5 page. A JsEvent is filled through chained setters
 * and rendered by toJsonString. For example, category CALLBACK, callback "cb" and a successful
 * Param with data {"a":1} give category "callback", callback "cb" and a param object with code 0
 * and that data. EventItem and StateItem build the data objects for playback and visibility
 * states.
 */
package com.vivo.mobilead.unified.base.view.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event the SDK sends to the H5 page: its category, the page's callback to call and the result.
 */
public class JsEvent {

    public enum EventCategory {
        CALLBACK
    }

    public enum ParamType {
        SUCCESS,
        FAILURE
    }

    public enum EventKind {
        PREPARED,
        PLAYING,
        PAUSED,
        COMPLETED,
        ERROR
    }

    public enum VisibilityState {
        VISIBLE,
        INVISIBLE
    }

    public static class Param {
        private final ParamType type;
        private final JSONObject data;

        public Param(ParamType type, JSONObject data) {
            this.type = type;
            this.data = data;
        }

        JSONObject toJson() throws JSONException {
            JSONObject object = new JSONObject();
            // Only SUCCESS maps to 0; FAILURE, or a null type, maps to 1. The data key is left out
            // when data is null.
            object.put("code", type == ParamType.SUCCESS ? 0 : 1);
            if (data != null) {
                object.put("data", data);
            }
            return object;
        }
    }

    public static class EventItem {
        private final EventKind kind;
        private final long position;

        public EventItem(EventKind kind, long position) {
            this.kind = kind;
            this.position = position;
        }

        public JSONObject toJson() {
            JSONObject object = new JSONObject();
            // A JSONException is swallowed, and the object keeps whatever keys were already put.
            try {
                // The ordinal is sent: PREPARED 0, PLAYING 1, PAUSED 2, COMPLETED 3, ERROR 4.
                // Reordering the enum changes what the page receives.
                object.put("state", kind.ordinal());
                object.put("position", position);
            } catch (JSONException ignored) {
            }
            return object;
        }
    }

    public static class StateItem {
        private final VisibilityState state;

        public StateItem(VisibilityState state) {
            this.state = state;
        }

        public JSONObject toJson() {
            JSONObject object = new JSONObject();
            try {
                // VISIBLE is sent as 1 and INVISIBLE as 0.
                object.put("state", state == VisibilityState.VISIBLE ? 1 : 0);
            } catch (JSONException ignored) {
            }
            return object;
        }
    }

    private EventCategory category;
    private String callback;
    private Param param;

    public JsEvent setCategory(EventCategory category) {
        this.category = category;
        return this;
    }

    public JsEvent setCallback(String callback) {
        this.callback = callback;
        return this;
    }

    public JsEvent setParam(Param param) {
        this.param = param;
        return this;
    }

    public String toJsonString() {
        JSONObject object = new JSONObject();
        try {
            // A missing category or callback becomes an empty string rather than an absent key.
            // The param key is absent when no Param is set, and a failure inside Param.toJson
            // lands in the catch, which also leaves param out.
            object.put("category", category == null ? "" : category.name().toLowerCase());
            object.put("callback", callback == null ? "" : callback);
            if (param != null) {
                object.put("param", param.toJson());
            }
        } catch (JSONException ignored) {
        }
        return object.toString();
    }
}
