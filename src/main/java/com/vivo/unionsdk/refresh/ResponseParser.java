/*
 * Parses the refresh response. It takes a nested object, reads one of its fields as a string that
 * itself holds JSON, and copies that inner object's top-level keys into a Map of strings set as
 * the DataResult's data. A missing field or malformed inner JSON throws JSONException. The
 * constructor ignores its context.
 */
package com.vivo.unionsdk.refresh;

import android.content.Context;

import com.vivo.unionsdk.network.DataParser;
import com.vivo.unionsdk.network.DataResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import strings.StringDecoderA;

import org.json.JSONException;
import org.json.JSONObject;

class ResponseParser extends DataParser {

    public ResponseParser(Context context) {
    }

    @Override
    public DataResult parseData(JSONObject json) throws JSONException {
        JSONObject wrapper = json.getJSONObject(StringDecoderA.decode(new byte[]{}, 147));
        String rawMap = wrapper.getString(StringDecoderA.decode(new byte[]{}, 61));
        JSONObject js = new JSONObject(rawMap);
        Map<String, String> m = new HashMap<String, String>();
        Iterator<String> it = js.keys();
        while (it.hasNext()) {
            String str = it.next();
            // getString converts non-string values such as numbers to their text form.
            m.put(str, js.getString(str));
        }
        DataResult result = new DataResult();
        result.setData(m);

        return result;
    }
}
