package com.vivo.mobilead.parser;

import com.vivo.mobilead.network.RequestException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a server's JSON answer into the request's result.
 */
public abstract class ResponseParser {

    public abstract Object parse(JSONObject jsonObject) throws RequestException, JSONException;
}
