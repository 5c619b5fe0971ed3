/*
 * Reads four values from a JSON object into fields, using keys returned by StringDecoderA and
 * StringDecoderB, and exposes two of them through getters.
 */
package com.vivo.mobilead.unified.base.view.jsbridge;

import com.vivo.ic.jsonparser.JsonParserUtil;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

import org.json.JSONObject;

public class JsonConfig {

    private String type;
    private JSONObject extra; // 可能为JSONObject，也可能为null
    private String name;
    private String url;

    /**
     * Each field is read through JsonParserUtil. extra may come back null, so callers of
     * getParams() must check it before use.
     */
    public JsonConfig(JSONObject json) {
        type = JsonParserUtil.getString(StringDecoderA.decode(new byte[]{}, 0), json);
        extra = JsonParserUtil.getObject(StringDecoderB.decode(new byte[]{}, 224), json);
        name = JsonParserUtil.getString(StringDecoderB.decode(new byte[]{}, 24), json);
        url = JsonParserUtil.getString(StringDecoderB.decode(new byte[]{}, 251), json);
    }

    /**
     * Returns the url field that the constructor read, not a separate callback entry.
     */
    public String getCallback() {
        return url;
    }

    public JSONObject getParams() {
        return extra;
    }

    @Override
    public String toString() {
        return StringDecoderA.decode(new byte[]{}, 129) + type + '\'' +
                StringDecoderB.decode(new byte[]{}, 3) + extra +
                StringDecoderA.decode(new byte[]{}, 138) + url + '\'' +
                StringDecoderA.decode(new byte[]{}, 152) + name + '\'' +
                '}';
    }
}
