/*
 * Holds one parsed ad as public mutable fields with plain setters that check nothing, so unset
 * fields stay null, 0 or 0.0 and readers must test for that.
 */
package model;

/**
 * An ad parsed from a response: its file info, texts, links, priority, duration, rating, time and
 * cache key.
 */
public class AdData {
    /**
     * File details of the ad; setInfo stores the given AdInfo reference, so later changes to that
     * object show here.
     */
    public AdInfo info;
    public String title;
    public int priority;
    public long duration;
    public double rating;
    public String url;
    public String clickUrl;
    public String description;
    public long timestamp;
    /**
     * Key the ad is stored under; it is the only field that also has a getter.
     */
    public String cacheKey;

    public void setInfo(AdInfo info) {
        this.info = info;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stored as given; nothing here reads the clock.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }
}
