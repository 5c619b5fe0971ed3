package app.event;

import app.model.AdModel;

/**
 * Builds the parameters that say which ad a report event is about.
 */
public class AdEventType {
    public static AdEventListener fromAd(AdModel ad) {
        AdEventListener params = new AdEventListener();
        if (ad != null) {
            params.put("adId", ad.adId);
            params.put("posId", ad.posId);
        }
        return params;
    }
}
