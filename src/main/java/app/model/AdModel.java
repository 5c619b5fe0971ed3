package app.model;

/**
 * An ad bound to a view through AdViewManager: its ad and position ids.
 */
public class AdModel {
    public String adId;
    public String posId;
}
