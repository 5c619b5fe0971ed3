/*
 * Reads an ad response JSONObject into model objects, with every key produced by StringDecoderA or
 * StringDecoderB. isVideoAd and isValidAdType classify the top-level object, and extractImageUrl
 * and parseAdData use that result to choose one of two branches, checking video first, before
 * reading fields from nested objects. parseAdInfo fills an AdInfo from a nested info object, and
 * parseAdData passes its cache key through AdCacheManager. Missing keys fall back to the optX
 * defaults instead of throwing.
 */
package ads.core;

import org.json.JSONObject;

/** 广告响应解析 */
public class AdResponseParser {

    /** 提取图片URL */
    public static String extractImageUrl(JSONObject jsonObject) {
        // A null response yields null; a response without the nested ad object also ends at the
        // final null.
        if (jsonObject == null) return null;
        JSONObject adObject = jsonObject.optJSONObject(decoder.StringDecoderA.decode(new byte[]{}, 221));

        // The video check comes first, so a response matching both classifications is read only as
        // video.
        if (isVideoAd(jsonObject) && adObject != null) {
            return adObject.optString(decoder.StringDecoderA.decode(new byte[]{}, 106));
        } else if (isValidAdType(jsonObject) && adObject != null) {
            JSONObject nativeObj = adObject.optJSONObject(decoder.StringDecoderB.decode(new byte[]{}, 249));
            if (nativeObj != null) {
                JSONObject pathObj = nativeObj.optJSONObject(decoder.StringDecoderA.decode(new byte[]{}, 60));
                // Uses the nested path object's string when that object exists, otherwise a string
                // read directly from the native object; optString gives an empty string, not null,
                // for a missing key.
                return pathObj != null ? pathObj.optString(decoder.StringDecoderB.decode(new byte[]{}, 86)) : nativeObj.optString(decoder.StringDecoderB.decode(new byte[]{}, 208));
            }
        }
        // Reached when neither classification matches or a required nested object is absent.
        return null;
    }

    /** 解析广告数据 */
    public static model.AdData parseAdData(JSONObject jsonObject) {
        // Always returns an AdData, with its fields left at their initial values when nothing
        // matches; jsonObject must not be null because it is dereferenced with no check.
        model.AdData adData = new model.AdData();
        JSONObject dataObject = jsonObject.optJSONObject(decoder.StringDecoderB.decode(new byte[]{}, 54));
        if (dataObject != null) {
            JSONObject infoObject = dataObject.optJSONObject(decoder.StringDecoderB.decode(new byte[]{}, 6));
            if (infoObject != null) {
                // The info object is parsed whatever the classification turns out to be.
                adData.setInfo(parseAdInfo(infoObject));
            }
        }

        if (isVideoAd(jsonObject) && dataObject != null) {
            adData.setTitle(dataObject.optString(decoder.StringDecoderB.decode(new byte[]{}, 143)));
            // The explicit defaults apply only here: a missing or non-numeric priority becomes 5
            // and duration 100000, while the native branch falls back to the library defaults of
            // 0.
            adData.setPriority(dataObject.optInt(decoder.StringDecoderB.decode(new byte[]{}, 130), 5));
            adData.setDuration(dataObject.optLong(decoder.StringDecoderA.decode(new byte[]{}, 41), 100000L));
            // optDouble yields NaN when the key is absent.
            adData.setRating(dataObject.optDouble(decoder.StringDecoderB.decode(new byte[]{}, 38)));
            adData.setUrl(dataObject.optString(decoder.StringDecoderB.decode(new byte[]{}, 214)));
            adData.setClickUrl(dataObject.optString(decoder.StringDecoderB.decode(new byte[]{}, 26)));
            adData.setDescription(dataObject.optString(decoder.StringDecoderB.decode(new byte[]{}, 177)));
            adData.setTimestamp(dataObject.optLong(decoder.StringDecoderB.decode(new byte[]{}, 187)));
            // Passes the key AdData already holds to AdCacheManager.store and keeps store's return
            // value as the new key, after the other fields are set.
            adData.setCacheKey(cache.AdCacheManager.getInstance().store(adData.getCacheKey()));
        } else if (isValidAdType(jsonObject) && dataObject != null) {
            // Everything in the native branch needs this nested object; without it only the info,
            // if present, is set.
            JSONObject nativeObj = dataObject.optJSONObject(decoder.StringDecoderA.decode(new byte[]{}, 199));
            if (nativeObj != null) {
                JSONObject imageObj = nativeObj.optJSONObject(decoder.StringDecoderB.decode(new byte[]{}, 0));
                // The title comes from the image object when it exists, otherwise from the native
                // object itself.
                adData.setTitle(imageObj != null ? imageObj.optString(decoder.StringDecoderA.decode(new byte[]{}, 176)) : nativeObj.optString(decoder.StringDecoderA.decode(new byte[]{}, 193)));
                // These fields come from dataObject rather than the native object and have no
                // explicit defaults, so a missing priority is 0 and a missing rating is NaN.
                adData.setPriority(dataObject.optInt(decoder.StringDecoderB.decode(new byte[]{}, 47)));
                adData.setRating(dataObject.optDouble(decoder.StringDecoderA.decode(new byte[]{}, 148)));
                adData.setUrl(dataObject.optString(decoder.StringDecoderB.decode(new byte[]{}, 144)));
                adData.setDescription(dataObject.optString(decoder.StringDecoderB.decode(new byte[]{}, 164)));
                adData.setTimestamp(dataObject.optLong(decoder.StringDecoderB.decode(new byte[]{}, 177)));
                adData.setCacheKey(cache.AdCacheManager.getInstance().store(adData.getCacheKey()));
                // Duration and click URL come from the click object when both it and the video
                // object exist; otherwise they are read from dataObject under other keys.
                JSONObject videoObj = nativeObj.optJSONObject(decoder.StringDecoderA.decode(new byte[]{}, 6));
                if (videoObj != null) {
                    JSONObject clickObj = videoObj.optJSONObject(decoder.StringDecoderB.decode(new byte[]{}, 196));
                    if (clickObj != null) {
                        adData.setDuration(clickObj.optLong(decoder.StringDecoderA.decode(new byte[]{}, 241)));
                        adData.setClickUrl(clickObj.optString(decoder.StringDecoderA.decode(new byte[]{}, 246)));
                    } else {
                        // Without a click object only the duration is set, and the click URL keeps
                        // AdData's initial value.
                        adData.setDuration(dataObject.optLong(decoder.StringDecoderA.decode(new byte[]{}, 27)));
                    }
                } else {
                    adData.setDuration(dataObject.optLong(decoder.StringDecoderA.decode(new byte[]{}, 3)));
                    adData.setClickUrl(dataObject.optString(decoder.StringDecoderB.decode(new byte[]{}, 239)));
                }
            }
        }
        return adData;
    }

    /** 解析文件信息 */
    public static model.AdInfo parseAdInfo(JSONObject jsonObject) {
        // Copies nine fields from a non-null object; missing strings become empty and a missing
        // size becomes 0.
        model.AdInfo adInfo = new model.AdInfo();
        adInfo.setId(jsonObject.optString(decoder.StringDecoderA.decode(new byte[]{}, 30)));
        adInfo.setName(jsonObject.optString(decoder.StringDecoderA.decode(new byte[]{}, 149)));
        adInfo.setSize(jsonObject.optLong(decoder.StringDecoderB.decode(new byte[]{}, 194)));
        adInfo.setHash(jsonObject.optString(decoder.StringDecoderB.decode(new byte[]{}, 190)));
        adInfo.setPath(jsonObject.optString(decoder.StringDecoderB.decode(new byte[]{}, 64)));
        adInfo.setMimeType(jsonObject.optString(decoder.StringDecoderB.decode(new byte[]{}, 15)));
        adInfo.setType(jsonObject.optString(decoder.StringDecoderB.decode(new byte[]{}, 232)));
        adInfo.setLevel(jsonObject.optString(decoder.StringDecoderA.decode(new byte[]{}, 101)));
        adInfo.setSource(jsonObject.optString(decoder.StringDecoderA.decode(new byte[]{}, 17)));
        return adInfo;
    }

    /** 判断广告类型有效 */
    public static boolean isValidAdType(JSONObject jsonObject) {
        if (jsonObject == null) return false;
        // A flag equal to 1 excludes codes 19 and 12, so only 5 and 38 pass. For example, flag 1
        // with type 12 gives false, flag 0 with type 12 gives true, and any flag with type 7 gives
        // false.
        boolean isVideo = jsonObject.optInt(decoder.StringDecoderB.decode(new byte[]{}, 224)) == 1;
        int type = jsonObject.optInt(decoder.StringDecoderA.decode(new byte[]{}, 132));
        if (isVideo && isSpecialCode(type)) return false;
        return isTrackedCode(type);
    }

    /** 判断特殊代码 */
    public static boolean isSpecialCode(int code) {
        return code == 19 || code == 12;
    }

    /** 判断是视频广告 */
    public static boolean isVideoAd(JSONObject jsonObject) {
        if (jsonObject == null) return false;
        // True only when the value is exactly 38; a missing key reads as 0, which gives false.
        return jsonObject.optInt(decoder.StringDecoderB.decode(new byte[]{}, 170)) == 38;
    }

    /** 判断追踪代码 */
    public static boolean isTrackedCode(int code) {
        // These are the four codes isValidAdType can accept, and isSpecialCode's two codes are
        // among them.
        return code == 19 || code == 12 || code == 5 || code == 38;
    }
}
