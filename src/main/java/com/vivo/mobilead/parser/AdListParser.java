/*
 * Parses an ad-list response into AdModel objects. The status code and detail read from the JSON
 * are logged first. Status 1 with an ad array yields one AdModel per element. Any other status
 * throws a RequestException whose code and message come from MessageTable. The constructor's type
 * and subtype matter only for one status check that disables the exit float manager.
 */
package com.vivo.mobilead.parser;

import com.vivo.ad.model.AdModel;
import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.mobilead.network.RequestException;
import com.vivo.mobilead.unified.base.message.MessageTable;
import com.vivo.mobilead.unified.exitFloat.ExitFloatManager;
import com.vivo.mobilead.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdListParser extends BaseJsonParser {

    /**
     * Used with adSubType only in the exit-float check of parseData.
     */
    private int adType;
    private int adSubType;

    public AdListParser(int adType, int adSubType) {
        this.adType = adType;
        this.adSubType = adSubType;
    }


    @Override
    public Object parseData(JSONObject jsonObject) throws RequestException,
            JSONException {
        if (jsonObject != null) {
            int stateCode = JsonParserUtil.getInt(StringDecoderB.decode(new byte[]{}, 208), jsonObject);
            String stateDetail = JsonParserUtil.getString(StringDecoderB.decode(new byte[]{}, 191), jsonObject);
            String response = StringDecoderB.decode(new byte[]{}, 209) + stateCode + StringDecoderB.decode(new byte[]{}, 106) + stateDetail;
            LogUtil.log(StringDecoderA.decode(new byte[]{}, 9), response);
            if (stateCode == 1) {
                JSONArray adArray = JsonParserUtil.getJSONArray(StringDecoderB.decode(new byte[]{}, 170), jsonObject);
                List<AdModel> adModelList = new ArrayList<>();
                if (null != adArray) {
                    // An empty array returns an empty list, not an error.
                    for (int i = 0; i < adArray.length(); i++) {
                        // If an element is not an object, this throws JSONException and the whole
                        // list is discarded.
                        JSONObject obj = adArray.getJSONObject(i);
                        AdModel ex = new AdModel(obj);
                        adModelList.add(ex);
                    }
                    return adModelList;
                }
            } else {
                // Only code 20240401 with type 5 and subtype 43 disables the exit float manager,
                // and the exception below is still thrown.
                if (stateCode == 20240401 && adType == 5 && adSubType == 43) {
                    ExitFloatManager.getInstance().setEnabled(false);
                }
                throw new RequestException(MessageTable.mapErrorCode(stateCode), MessageTable.buildErrorMessage(stateCode, stateDetail));
            }
        }
        // Reached when jsonObject is null or when status is 1 but the array is absent.
        throw new RequestException(402121, StringDecoderB.decode(new byte[]{}, 230));
    }
}
