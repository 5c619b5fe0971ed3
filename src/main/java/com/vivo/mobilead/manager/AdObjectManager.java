package com.vivo.mobilead.manager;

import com.vivo.mobilead.model.AdObject;

import org.json.JSONObject;

/**
 * Turns the data part of an ad-object answer into an AdObject.
 */
public class AdObjectManager {
    private static final AdObjectManager INSTANCE = new AdObjectManager();

    public static AdObjectManager getInstance() {
        return INSTANCE;
    }

    public AdObject parseAdObject(JSONObject data) {
        return data == null ? null : new AdObject(data);
    }
}
