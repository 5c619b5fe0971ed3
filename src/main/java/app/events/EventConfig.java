package app.events;

import android.text.TextUtils;

import org.json.JSONObject;

import model.RequestParams;

/**
 * Reads an ad's schedule rule: a JSON object giving, under each ad type's page index, the
 * interval in minutes. A missing rule or type gives 0.
 */
public class EventConfig {

    public static int getAet(int adType, String ruleData, RequestParams requestParams) {
        if (TextUtils.isEmpty(ruleData)) {
            return 0;
        }
        try {
            return new JSONObject(ruleData).optInt(String.valueOf(adType));
        } catch (Exception e) {
            return 0;
        }
    }
}
