/*
 * Holds one ad entry as plain mutable state: the raw content string and tag given at construction,
 * plus timing, type, level, retry and display fields that callers fill in through setters. A
 * record is built either fresh, stamped with the current time and fixed defaults, or from stored
 * values passed in full. extractCode pulls a short code out of the content and keeps it in a field
 * that toString also prints, so toString shows the code only after extractCode has found one.
 * fillParams is a static helper that rewrites a url from a parameter map and logs the outcome.
 */
package com.vivo.mobilead.database;

import app.core.NativeLog;

import android.text.TextUtils;

import com.vivo.mobilead.util.LogUtil;

import java.util.Map;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

import org.json.JSONObject;

import com.vivo.mobilead.manager.AdController;
import com.vivo.mobilead.model.ad.AdModel;

public class AdRecord {
    private String content;
    private String tag;
    private String source;
    private AdModel material;
    private long expireTime;
    private long createdAt;
    private int type;
    private int level;
    private int retryCount = 0;
    private String title;
    private String description;
    /**
     * Starts true and no method in this class changes it, so isValid returns true for every
     * record.
     */
    private boolean valid = true;
    private int status;
    private String reportKey;
    private String imageUrl;
    private int position;
    private String summary;
    /**
     * Null until extractCode finds its marker; later calls that find no marker leave the earlier
     * value in place.
     */
    private String code;

    /**
     * Fresh record: createdAt is the current wall-clock time in milliseconds, and type, level and
     * expireTime take the fixed values 1, 0 and -1 that the full constructor otherwise receives
     * from its caller.
     */
    public AdRecord(String content, String tag) {
        this.content = content;
        this.tag = tag;
        this.createdAt = System.currentTimeMillis();
        this.type = 1;
        this.level = 0;
        this.expireTime = -1;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Restores a record with every timing and ranking value given, taking createdAt as passed
     * rather than the current time; the display fields stay null and status stays 0 until set.
     */
    public AdRecord(String content, String tag, long createdAt, int type, int level, long expireTime) {
        this.content = content;
        this.tag = tag;
        this.createdAt = createdAt;
        this.type = type;
        this.level = level;
        this.expireTime = expireTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setMaterial(AdModel material) {
        this.material = material;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getType() {
        return type;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getReportKey() {
        return reportKey;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getSource() {
        return source;
    }

    public void setReportKey(String reportKey) {
        this.reportKey = reportKey;
    }

    public int getStatus() {
        return status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getDescription() {
        return description;
    }

    public int getLevel() {
        return level;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getSummary() {
        // Maps both null and empty to the empty string, so this getter never returns null, unlike
        // the other string getters.
        return TextUtils.isEmpty(summary) ? "" : summary;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getTag() {
        return tag;
    }

    public AdModel getMaterial() {
        return material;
    }

    public boolean isValid() {
        return valid;
    }

    @Override
    public String toString() {
        // Concatenates decoded labels with each field value; null fields appear as the text null,
        // and code reflects only the last successful extractCode result.
        return StringDecoderA.decode(new byte[]{}, 206) + expireTime +
                StringDecoderB.decode(new byte[]{}, 174) + content +
                StringDecoderB.decode(new byte[]{}, 149) + createdAt +
                StringDecoderA.decode(new byte[]{}, 158) + type +
                StringDecoderA.decode(new byte[]{}, 79) + level +
                StringDecoderA.decode(new byte[]{}, 44) + tag +
                StringDecoderB.decode(new byte[]{}, 138) + source +
                StringDecoderA.decode(new byte[]{}, 172) + title +
                StringDecoderB.decode(new byte[]{}, 239) + description +
                StringDecoderA.decode(new byte[]{}, 204) + status +
                StringDecoderB.decode(new byte[]{}, 145) + retryCount +
                StringDecoderA.decode(new byte[]{}, 60) + code +
                StringDecoderB.decode(new byte[]{}, 188) + summary +
                StringDecoderB.decode(new byte[]{}, 174);
    }

    // Takes up to three characters starting six past the marker's position.
    public String extractCode() {
        // When content is null or empty or lacks the marker nothing is computed, and whatever code
        // already holds is returned.
        if (!TextUtils.isEmpty(content) && content.contains(StringDecoderA.decode(new byte[]{}, 150))) {
            int index = content.indexOf(StringDecoderA.decode(new byte[]{}, 167)) + 6;
            // Takes the tail when fewer than four characters remain: with length 10 and index 7,
            // 10 > 9 so substring(7) yields the last three characters; with index 6, 9 > 9 is
            // false and substring(6, 9) yields three.
            if ((index + 3) > content.length() - 1) {
                code = content.substring(index);
            } else {
                code = content.substring(index, index + 3);
            }
            LogUtil.debug(StringDecoderA.decode(new byte[]{}, 131), StringDecoderA.decode(new byte[]{}, 144) + code);
        }
        return code;
    }

    // Substitutes every non-empty parameter into the url.
    public static String fillParams(String url, Map<String, String> params) {
        // A null map returns the url unchanged and logs nothing.
        if (params != null) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                // Null or empty values are skipped, so their keys are left as they were in the
                // url; substitution runs in the map's iteration order.
                if (!TextUtils.isEmpty(value)) {
                    url = AdController.replaceParam(url, key, value);
                }
            }
            // The whole map, skipped entries included, is logged as JSON, followed by the final
            // url.
            JSONObject json = new JSONObject(params);
            NativeLog.log(StringDecoderA.decode(new byte[]{}, 221), json.toString());
            NativeLog.log(StringDecoderB.decode(new byte[]{}, 26), url);
        }
        return url;
    }
}
