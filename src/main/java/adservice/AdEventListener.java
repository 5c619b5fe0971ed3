package adservice;

/**
 * An ad as the ad service sees it: its container, level and tag id.
 */
public interface AdEventListener {
    AdContainer getContainer();

    int getAdLevel();

    void setTagId(int tagId);
}
