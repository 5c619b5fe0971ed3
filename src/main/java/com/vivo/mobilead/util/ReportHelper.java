/*
 * Builds the reward-video screen's report urls and hands each one to ReportUtil.report as a
 * string. Every public method goes through send, which starts from Constants.REPORT_URL, adds
 * event, sourceAppend and adId, then adds the method's own name/value pairs in the order given.
 * The click reports first pass through clickPairs, so the config's tap position, click mode,
 * result and scene come before their own values. No state is kept between calls; each call builds
 * and sends one url of its own.
 */
package com.vivo.mobilead.util;

import android.net.Uri;
import android.text.TextUtils;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.Constants;

/**
 * The reward-video screen's reports: each is one GET to Constants.REPORT_URL naming its event,
 * the media's source and the ad, with the values of that event.
 */
public class ReportHelper {

    /**
     * pairs is read as alternating names and values; a null value, a null sourceAppend or a null
     * adId is sent as an empty string, so the parameter still appears in the url.
     */
    private static void send(String event, String sourceAppend, String adId, String... pairs) {
        // With no report url set, nothing is built or sent, so every report here does nothing.
        if (TextUtils.isEmpty(Constants.REPORT_URL)) {
            return;
        }
        Uri.Builder builder = Uri.parse(Constants.REPORT_URL).buildUpon()
                .appendQueryParameter("event", event)
                .appendQueryParameter("sourceAppend", sourceAppend == null ? "" : sourceAppend)
                .appendQueryParameter("adId", adId == null ? "" : adId);
        // Stepping by two while i + 1 is below the length drops a trailing name that has no value:
        // five entries give two parameters.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            builder.appendQueryParameter(pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
        }
        ReportUtil.report(builder.build().toString());
    }

    /**
     * An empty string for a null ad, so the report still carries an adId parameter;
     * DownloadReporter uses this too.
     */
    static String idOf(AdModel adModel) {
        return adModel == null ? "" : adModel.getAdId();
    }

    /**
     * config must not be null, because its fields are read directly. The seven click fields make
     * 14 entries, and the caller's extras are appended after them.
     */
    private static String[] clickPairs(AdExposureConfig config, String... more) {
        String[] pairs = new String[]{"x", String.valueOf(config.x), "y", String.valueOf(config.y),
                "rawX", String.valueOf(config.rawX), "rawY", String.valueOf(config.rawY),
                "clickMode", String.valueOf(config.clickMode), "clickResult", String.valueOf(config.clickResult),
                "scene", String.valueOf(config.scene)};
        // Example: reportClick passes 10 extra entries, so all holds 24, and send adds 12
        // parameters after event, sourceAppend and adId.
        String[] all = new String[pairs.length + more.length];
        System.arraycopy(pairs, 0, all, 0, pairs.length);
        System.arraycopy(more, 0, all, pairs.length, more.length);
        return all;
    }

    public static void reportVideoError(AdModel adModel, int type, String sourceAppend, String adId) {
        send("videoError", sourceAppend, adId, "type", String.valueOf(type));
    }

    public static void reportVideoStart(AdModel adModel, String sourceAppend, String adId, String version) {
        send("videoStart", sourceAppend, adId, "version", version);
    }

    public static void reportVideoLoad(AdModel adModel, String sourceAppend, String adId, String version, long loadTime, String videoUrl) {
        send("videoLoad", sourceAppend, adId, "version", version, "loadTime", String.valueOf(loadTime), "url", videoUrl);
    }

    public static void reportVideoComplete(AdModel adModel, int position, int duration, int type, String sourceAppend, String adId) {
        send("videoComplete", sourceAppend, adId, "position", String.valueOf(position),
                "duration", String.valueOf(duration), "type", String.valueOf(type));
    }

    public static void reportAdShow(AdModel adModel, String sourceAppend, String adId, String version, int type, String clickTag, int exposureType) {
        send("show", sourceAppend, adId, "version", version, "type", String.valueOf(type), "tag", clickTag,
                "exposureType", String.valueOf(exposureType));
    }

    public static void reportShowRequest(AdModel adModel, String sourceAppend, String adId, String version, int type, String clickTag) {
        send("showRequest", sourceAppend, adId, "version", version, "type", String.valueOf(type), "tag", clickTag);
    }

    public static void reportAdExposure(AdModel adModel, String sourceAppend, String adId, String version, int type, String clickTag, int exposureType) {
        send("exposure", sourceAppend, adId, "version", version, "type", String.valueOf(type), "tag", clickTag,
                "exposureType", String.valueOf(exposureType));
    }

    /**
     * The ad id comes from the ad itself through idOf, and sourceAppend comes from config, so
     * config is required here.
     */
    public static void reportClick(AdModel adModel, AdExposureConfig config, String actionValue, String version, String scene, int area, String clickTag) {
        send("click", config.sourceAppend, idOf(adModel), clickPairs(config, "action", actionValue, "version", version,
                "from", scene, "area", String.valueOf(area), "tag", clickTag));
    }

    /**
     * closed is sent as 1 or 0, not as true or false.
     */
    public static void reportCardClick(AdModel adModel, int type, AdExposureConfig config, String version, boolean closed, String scene, int area) {
        send("cardClick", config.sourceAppend, idOf(adModel), clickPairs(config, "type", String.valueOf(type),
                "version", version, "closed", closed ? "1" : "0", "from", scene, "area", String.valueOf(area)));
    }

    public static void reportDislikeClick(AdModel adModel, String sourceAppend) {
        send("dislike", sourceAppend, idOf(adModel));
    }

    public static void reportSkip(AdModel adModel, String sourceAppend) {
        send("skip", sourceAppend, idOf(adModel));
    }

    public static void reportDestroy(AdModel adModel, String sourceAppend, double angleX, double angleY, double angleZ) {
        send("destroy", sourceAppend, idOf(adModel), "angleX", String.valueOf(angleX), "angleY", String.valueOf(angleY),
                "angleZ", String.valueOf(angleZ));
    }

    public static void reportClose(AdModel adModel, String sourceAppend, String adId, int type, int position, int reason) {
        send("close", sourceAppend, adId, "type", String.valueOf(type), "position", String.valueOf(position),
                "reason", String.valueOf(reason));
    }

    /**
     * Sends the same close event as reportClose, with detail, area and extra added after reason;
     * null text values go out empty.
     */
    public static void reportCloseDetail(AdModel adModel, String sourceAppend, String adId, int type, int position, int reason,
                                         String detail, int area, String extra) {
        send("close", sourceAppend, adId, "type", String.valueOf(type), "position", String.valueOf(position),
                "reason", String.valueOf(reason), "detail", detail, "area", String.valueOf(area), "extra", extra);
    }

    public static void reportEndCardEvent(AdModel adModel, String event, String sourceAppend, String extra) {
        send("endCard", sourceAppend, idOf(adModel), "type", event, "extra", extra);
    }
}
