package model;

import java.util.HashMap;
import java.util.Map;

/**
 * A loaded ad: its ids, token, type, price and extras.
 */
public class AdModel {
    public String id;
    public String allId;
    public String token;
    public String cacheKey;
    public int adType;
    public int type;
    public int price;
    public boolean ready;
    public final Map<String, Object> extras = new HashMap<>();
    /** Wall-clock start of the ad's schedule in ms; 0 when it has none. */
    public long startTime;
    public int flag;
    /** The schedule rule (JSON text) and the request it applies to. */
    public String ruleData;
    public RequestParams requestParams;
    public int intervalMinutes;

    /** The id the ad's objects (bridge entries, services) are keyed by. */
    public String objectId;

    public String getObjectId() {
        return objectId;
    }

    public String getId() {
        return id;
    }

    public String getAllId() {
        return allId;
    }

    public String getToken() {
        return token;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public int getAdType() {
        return adType;
    }

    public int getType() {
        return type;
    }

    public int getPrice() {
        return price;
    }

    public boolean isReady() {
        return ready;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean hasStartTime() {
        return startTime > 0;
    }

    public int getFlag() {
        return flag;
    }

    public String getRuleData() {
        return ruleData;
    }

    public RequestParams getRequestParams() {
        return requestParams;
    }

    public int getIntervalMinutes() {
        return intervalMinutes;
    }
}
