/*
 * Mutable holder for one adapter's settings, filled through public fields or through setters that
 * each assign a single field. applyConfig ties it to an AdType: it copies the page index as an int
 * at call time and keeps the AdType itself in config.
 */
package app.adapter;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;

public class AdapterConfig {
    public String appId;
    public String name;
    public String title;
    public int retryCount;
    public int width;
    public int height;
    /**
     * Starts as DEFAULT, and setType never replaces it with null.
     */
    public AdapterType type = AdapterType.DEFAULT;

    public int pageIndex;
    public int pageSize;
    public AdType config;
    public boolean enabled;
    public List<String> urls;

    public int maxCount;

    public JSONArray items;


    /**
     * True only when name is neither null nor the empty string, per TextUtils.isEmpty.
     */
    public boolean hasName() {
        return !TextUtils.isEmpty(this.name);
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setType(AdapterType type) {
        // A null argument is ignored, so the previous type stays in place.
        if (type != null) {
            this.type = type;
        }
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }

    /**
     * A null adType throws NullPointerException before either field is changed, so pageIndex and
     * config stay in step.
     */
    public void applyConfig(AdType adType) {
        this.pageIndex = adType.getPageIndex();
        this.config = adType;
    }
}
