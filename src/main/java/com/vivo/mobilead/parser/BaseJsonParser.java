/*
 * Base for JSON parsers: parse rejects a null object with RequestException 402123 and otherwise
 * hands it to the subclass's parseData, so parseData never sees null when reached through parse.
 */
package com.vivo.mobilead.parser;

import com.vivo.mobilead.network.RequestException;

import decoder.StringDecoderB;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseJsonParser extends ResponseParser {

    public Object parse(JSONObject jsonObject) throws RequestException, JSONException {
        if (null == jsonObject) {
            throw new RequestException(402123, StringDecoderB.decode(new byte[]{}, 94));
        }
        return parseData(jsonObject);
    }

    public abstract Object parseData(JSONObject jSONObject) throws RequestException, JSONException;
}
