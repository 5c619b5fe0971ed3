/*
 * Holds one reward-video ad as public fields that the getters return unchanged. Extra info comes
 * from the AdModel base class's getExtras(). The sub-ad list is created once per object and never
 * replaced, though its contents can change.
 */
package addata;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.AdModel;

/**
 * The data of one reward-video ad: its ids, title, video and page url, level and status, and the
 * sub-ads that come with it.
 */
public class RewardAdData extends AdModel {
    public String adId;
    public String appId;
    public String title;
    public String url;
    public int priority;
    public int videoDuration;
    public int level;
    public int status;
    public boolean available;
    public boolean preloaded;
    /**
     * The reference is final, so callers change the contents of this same list, and getSubAdCount
     * and getSubAd read it.
     */
    public final List<AdModel> subAds = new ArrayList<>();

    public String getAdId() {
        return adId;
    }

    public String getAppId() {
        return appId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getPriority() {
        return priority;
    }

    /** In seconds. */
    public int getVideoDuration() {
        return videoDuration;
    }

    public int getLevel() {
        return level;
    }

    public int getStatus() {
        return status;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    public Map<String, Object> getExtraInfo() {
        return getExtras();
    }

    public int getSubAdCount() {
        return subAds.size();
    }

    /**
     * Throws IndexOutOfBoundsException when index is negative or not below getSubAdCount().
     */
    public AdModel getSubAd(int index) {
        return subAds.get(index);
    }
}
