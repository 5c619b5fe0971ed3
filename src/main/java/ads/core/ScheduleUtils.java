/*
 * Static helpers that read ad server JSON and AdModel fields to decide when an ad is due and which
 * link action applies. computeNextTime maps the model's start time onto the elapsed-realtime clock
 * and adds an interval in minutes. That interval is the smaller positive value of the model's
 * interval and the EventConfig result, and isDueNow checks the sum against the current clock.
 * resolveAction picks a link from one of three response shapes and combines whether it can be
 * opened with a flag from the JSON.
 */
package ads.core;

import links.DeepLinkChecker;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.adapter.AdType;
import app.events.EventConfig;
import decoder.StringDecoderA;
import decoder.StringDecoderB;
import logging.DebugLog;
import model.AdModel;
import model.RequestParams;

public class ScheduleUtils {


    public static boolean isSuccessCode(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        int code = jsonObject.optInt(StringDecoderA.decode(new byte[]{},79));
        // Only 1000 counts as success; a missing key yields optInt's default of 0.
        return code == 1000;
    }

    // Maps a past wall-clock start time onto the elapsed-realtime clock
    public static long computeStartTime(AdModel adModel) {
        if (adModel == null) {
            return SystemClock.elapsedRealtime();
        }
        long startTime = adModel.getStartTime();
        if (adModel.hasStartTime() && startTime <= System.currentTimeMillis()) {
            // Shifts now back by the start time's age. Example: started 5000 ms ago with
            // elapsedRealtime at 100000 returns 95000; a future or absent start falls back to now.
            return startTime - System.currentTimeMillis() + SystemClock.elapsedRealtime();
        }
        return SystemClock.elapsedRealtime();
    }

    public static boolean isFixedType(AdModel adModel) {
        if (adModel == null) {
            return false;
        }
        return isType3(adModel.getType());
    }

    public static boolean isDueNow(AdModel adInfo) {
        return logIfElapsed(computeNextTime(adInfo));
    }

    public static long computeNextTime(AdModel adInfo) {
        long base = computeStartTime(adInfo);
        int eventId = evaluateRule(adInfo.getRuleData(), adInfo.getRequestParams(), adInfo.getAdType());
        int intervalMinutes = minPositive(adInfo.getIntervalMinutes(), eventId);
        // Example: base 95000 with a 30-minute interval gives 95000 + 1800000 = 1895000.
        return base + intervalMinutes * 60 * 1000L;
    }

    public static int getVersion() {
        return 1;
    }

    public static final ConcurrentHashMap<String, Long> timestamps = new ConcurrentHashMap<String, Long>();

    public static boolean isType3(int val) {
        return (val == 3);
    }

    public static int evaluateRule(String jsonData, RequestParams requestParams, int adType) {
        return EventConfig.getAet(adType, jsonData, requestParams);
    }

    public static boolean isFlagSet(AdModel adModel) {
        if (adModel == null) {
            return false;
        }
        return isCode46(adModel.getFlag());
    }

    public static boolean logIfElapsed(long scheduledTime) {
        long now = SystemClock.elapsedRealtime();
        // A non-positive scheduled time is never due, and the current time must be strictly past
        // it.
        if (now > scheduledTime && scheduledTime > 0) {
            long elapsed = now - scheduledTime;
            // Example: 3723000 ms elapsed logs 1 hour, 2 minutes and 3 seconds.
            long hours = elapsed / (3600 * 1000);
            long minutes = (elapsed / (60 * 1000)) % 60;
            long seconds = (elapsed / 1000) % 60;


            DebugLog.log(String.format(StringDecoderB.decode(new byte[]{},128), now, scheduledTime, hours, minutes, seconds));
            return true;
        }
        return false;
    }

    // Smaller of the two positive values; 1560 when neither is positive
    public static int minPositive(int a, int b) {
        if (b > 0 && a > 0) {
            return Math.min(b, a);
        }
        if (b > 0) {
            return b;
        }
        if (a > 0) {
            return a;
        }
        // Examples: (30, 45) gives 30, (0, 45) gives 45, and (0, -1) gives 1560.
        return 1560;
    }

    public static boolean isCode46(int val) {
        return (val == 46);
    }

    public static boolean isSpecialCode(JSONObject json) {
        if (json == null) {
            return false;
        }
        return json.optInt(StringDecoderB.decode(new byte[]{},100)) == 25;
    }

    // Returns 2 or 1 depending on whether the link can be opened and the flag; 0 otherwise
    public static int resolveAction(Context context, JSONObject jsonObject) {
        // jsonObject must not be null: the checks here allow null, but optJSONObject below does
        // not.
        boolean valid = AdResponseParser.isValidAdType(jsonObject);
        boolean special = isSpecialCode(jsonObject);
        boolean success = isSuccessCode(jsonObject);
        JSONObject adInfo = jsonObject.optJSONObject(StringDecoderA.decode(new byte[]{},216));
        String link = null;
        if (adInfo != null) {
            link = adInfo.optString(StringDecoderB.decode(new byte[]{},145));
        }
        boolean valid2 = success && !TextUtils.isEmpty(link);
        if (!valid && !special && !valid2) {
            return 0;
        }

        String linkToCheck = null;
        // When several shapes match, the first wins in this order: a valid ad type, then the
        // special code, then a success response carrying a link.
        if (valid) {
            linkToCheck = AdResponseParser.extractImageUrl(jsonObject);
        } else if (special) {
            linkToCheck = StringDecoderB.decode(new byte[]{},162);
        } else if (valid2) {
            linkToCheck = link;
        }

        boolean openable = DeepLinkChecker.canOpen(context, linkToCheck);

        int actionFlag = jsonObject.optInt(StringDecoderA.decode(new byte[]{},71));
        // Examples: openable with flag 1 gives 2; not openable with flag 2 gives 1; openable with
        // flag 2 gives 0.
        if (openable && actionFlag == 1) {
            return 2;
        }
        if (!openable && actionFlag == 2) {
            return 1;
        }
        return 0;
    }
}
