/*
 * Parses a single ad-object response. The whole JSON is logged, then its status code and detail.
 * Status 1 passes a nested object to AdObjectManager for conversion. Any other status throws a
 * RequestException whose code and message come from MessageTable.
 */
package com.vivo.mobilead.parser;

import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.mobilead.manager.AdObjectManager;
import com.vivo.mobilead.network.RequestException;
import com.vivo.mobilead.unified.base.message.MessageTable;
import com.vivo.mobilead.util.LogUtil;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

import org.json.JSONException;
import org.json.JSONObject;

public class AdObjectParser extends BaseJsonParser {

    @Override
    public Object parseData(JSONObject jsonObject) throws RequestException,
            JSONException {
        // This stays null for a null jsonObject, so this method returns null there instead of
        // throwing.
        com.vivo.mobilead.model.AdObject obj = null;
        if (jsonObject != null) {
            // The full JSON text goes into the log, so large responses make large log entries.
            String response = StringDecoderB.decode(new byte[]{}, 20) + jsonObject;
            LogUtil.log(StringDecoderB.decode(new byte[]{}, 168), response);
            int stateCode = JsonParserUtil.getInt(StringDecoderA.decode(new byte[]{}, 243), jsonObject);
            String stateDetail = JsonParserUtil.getString(StringDecoderB.decode(new byte[]{}, 72), jsonObject);
            String response2 = StringDecoderB.decode(new byte[]{}, 90) + stateCode + StringDecoderB.decode(new byte[]{}, 199) + stateDetail;
            LogUtil.log(StringDecoderA.decode(new byte[]{}, 235), response2);
            if (stateCode == 1) {
                JSONObject jsonObject2 = JsonParserUtil.getObject(StringDecoderB.decode(new byte[]{}, 77), jsonObject);
                // Missing and present nested objects differ only in the log line; parseAdObject is
                // called either way, possibly with null.
                if (null == jsonObject2) {
                    LogUtil.log(StringDecoderB.decode(new byte[]{}, 92), StringDecoderB.decode(new byte[]{}, 65));
                } else {
                    LogUtil.log(StringDecoderA.decode(new byte[]{}, 74), StringDecoderB.decode(new byte[]{}, 58));
                }
                obj = AdObjectManager.getInstance().parseAdObject(jsonObject2);
            } else {
                // Any status other than 1 fails, with the status and detail turned into the error
                // code and message.
                throw new RequestException(MessageTable.mapErrorCode(stateCode), MessageTable.buildErrorMessage(stateCode, stateDetail));
            }
        }
        return obj;
    }

}
