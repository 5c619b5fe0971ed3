package com.vivo.mobilead.model;

import org.json.JSONObject;

/**
 * An ad object as the server sent it (the data part of an ad-object answer).
 */
public class AdObject {
    private final JSONObject data;

    public AdObject(JSONObject data) {
        this.data = data;
    }
}
