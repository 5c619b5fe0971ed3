/*
 * reportTrack fans one event out to every non-empty track address of the ad. reportError,
 * reportVideoPlay, reportDislikeClick and the report overloads each build one url on
 * Constants.REPORT_URL and skip sending when it is empty. Each path ends in send, which queues the
 * request on the pool of BackgroundExecutor, so callers return at once and learn nothing of the
 * outcome. Null text values are sent as empty parameters rather than left out.
 */
package com.vivo.mobilead.util;

import android.net.Uri;
import android.text.TextUtils;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.Constants;
import com.vivo.mobilead.util.thread.BackgroundExecutor;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the ad's reports: third-party tracks to the ad's own track addresses, errors to
 * Constants.REPORT_URL. Each report is one GET, sent off the main thread.
 */
public class ReportUtil {
    public static void reportTrack(AdModel adModel, int trackType, String adTag, String action, String extras,
                                   String x, String y) {
        // A null ad has no track addresses, so nothing is sent.
        if (adModel == null) {
            return;
        }
        // One GET goes to each address, so an ad with three track urls sends three identical query
        // sets.
        for (String trackUrl : adModel.getTrackUrls()) {
            if (TextUtils.isEmpty(trackUrl)) {
                continue;
            }
            Uri.Builder builder = Uri.parse(trackUrl).buildUpon()
                    .appendQueryParameter("type", String.valueOf(trackType))
                    .appendQueryParameter("action", action == null ? "" : action)
                    .appendQueryParameter("extra", extras == null ? "" : extras)
                    .appendQueryParameter("tag", adTag == null ? "" : adTag);
            // x and y are added only as a pair: the click path passes both, while the show and
            // exposure paths pass nulls and send neither.
            if (x != null && y != null) {
                builder.appendQueryParameter("x", x).appendQueryParameter("y", y);
            }
            send(builder.build().toString());
        }
    }

    /**
     * The url argument goes out under the url key, and type and reason go out as decimal numbers.
     */
    public static void reportError(AdModel adModel, String url, int type, int reason) {
        if (TextUtils.isEmpty(Constants.REPORT_URL)) {
            return;
        }
        send(Uri.parse(Constants.REPORT_URL).buildUpon()
                .appendQueryParameter("event", "error")
                .appendQueryParameter("url", url == null ? "" : url)
                .appendQueryParameter("type", String.valueOf(type))
                .appendQueryParameter("reason", String.valueOf(reason))
                .build().toString());
    }

    public static void reportVideoPlay(AdModel adModel, String sourceAppend, String positionId, int reportType,
                                       int playStatus, long playDuration, long totalDuration, int playMode,
                                       String extra, String token) {
        if (TextUtils.isEmpty(Constants.REPORT_URL)) {
            return;
        }
        send(Uri.parse(Constants.REPORT_URL).buildUpon()
                .appendQueryParameter("event", "video")
                .appendQueryParameter("positionId", positionId == null ? "" : positionId)
                .appendQueryParameter("sourceAppend", sourceAppend == null ? "" : sourceAppend)
                .appendQueryParameter("reportType", String.valueOf(reportType))
                .appendQueryParameter("status", String.valueOf(playStatus))
                .appendQueryParameter("playDuration", String.valueOf(playDuration))
                .appendQueryParameter("totalDuration", String.valueOf(totalDuration))
                .appendQueryParameter("playMode", String.valueOf(playMode))
                .appendQueryParameter("token", token == null ? "" : token)
                .build().toString());
    }

    public static void reportDislikeClick(AdModel adModel, String source) {
        if (TextUtils.isEmpty(Constants.REPORT_URL)) {
            return;
        }
        send(Uri.parse(Constants.REPORT_URL).buildUpon()
                .appendQueryParameter("event", "dislike")
                .appendQueryParameter("source", source == null ? "" : source)
                .build().toString());
    }

    /**
     * bidding goes out as 1 or 0, and status as a decimal number.
     */
    public static void report(String event, String reportType, String positionId, String adId, String requestId,
                              int status, boolean bidding) {
        if (TextUtils.isEmpty(Constants.REPORT_URL)) {
            return;
        }
        send(Uri.parse(Constants.REPORT_URL).buildUpon()
                .appendQueryParameter("event", event == null ? "" : event)
                .appendQueryParameter("reportType", reportType == null ? "" : reportType)
                .appendQueryParameter("positionId", positionId == null ? "" : positionId)
                .appendQueryParameter("adId", adId == null ? "" : adId)
                .appendQueryParameter("requestId", requestId == null ? "" : requestId)
                .appendQueryParameter("status", String.valueOf(status))
                .appendQueryParameter("bidding", bidding ? "1" : "0")
                .build().toString());
    }

    /**
     * Package-level entry for urls already built elsewhere, as by ReportHelper and EventReporter.
     */
    static void report(String url) {
        send(url);
    }

    private static void send(final String url) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // openConnection on an http url gives an HttpURLConnection whose default
                    // method is GET.
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    // Connecting and reading each give up after ten seconds.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    // Reading the response code is what makes the request go out and wait for the
                    // reply; the body is not read.
                    connection.getResponseCode();
                } catch (Exception e) {
                    // Any failure, including a malformed url, is logged with its stack and
                    // dropped, with no retry.
                    LogUtil.error("ReportUtil", e);
                } finally {
                    if (connection != null) {
                        // disconnect runs on success and failure alike, releasing the connection
                        // once the code is read.
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
