package report;

import model.AdModel;

/**
 * What a report event is about: the ad model, and whether the ad succeeded (null when not
 * known).
 */
public class AdEventType {
    public final AdModel model;
    public Boolean success;

    public AdEventType(AdModel model) {
        this.model = model;
    }

    public static AdEventType of(AdModel model) {
        return new AdEventType(model);
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
