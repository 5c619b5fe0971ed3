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
}
