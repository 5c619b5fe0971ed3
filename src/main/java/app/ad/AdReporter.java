/*
 * Turns ad-view events into AdEventDispatcher calls, each with a fixed numeric code and an
 * AdEventListener used as a key-value payload. AdViewManager calls these static methods in four
 * cases: when binding fails, when resolved text is empty, when a lookup finds no registered view,
 * and after each text resolution. No state is kept between calls.
 */
package app.ad;

import app.event.AdEventDispatcher;
import app.event.AdEventListener;
import app.event.AdEventType;

import ads.core.ActivityStateTracker;
import ads.core.Logger;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.io.File;

import app.model.AdModel;

import org.json.JSONObject;

public class AdReporter {

    public static void reportBindFailure(AdModel ad) {
        AdEventListener listener = AdEventType.fromAd(ad);
        AdEventDispatcher.report(1130008, listener);
    }

    public static void reportStatus(int renderMode, int status) {
        AdEventDispatcher.reportEvent(11300010, null, renderMode, status, null);
    }

    public static void reportBackgroundAttach(View view, AdModel ad) {
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        // The event is sent only when the context's hashCode equals getStoppedHash(). Any other
        // context returns without reporting.
        int stoppedHash = ActivityStateTracker.getInstance().getStoppedHash();
        if (context.hashCode() == stoppedHash) {
            Logger.logInfo("AdView attached activity is start from background " + context);
            AdEventDispatcher.report(9120010, AdEventType.fromAd(ad));
        }
    }

    public static void reportUnregistered(AdEventListener listener) {
        AdEventDispatcher.reportEvent(1130016, null, 0, 0, listener);
    }

    /**
     * Parses jsonString and reports only when its "as" and "cas" values differ. For example,
     * {"as":"a","cas":"b"} is reported and {"as":"a","cas":"a"} is not. optString turns a missing
     * key into an empty string, so a string with both keys missing counts as equal and sends
     * nothing.
     */
    public static void reportApkSource(Context context, String jsonString) {
        if (context == null || TextUtils.isEmpty(jsonString)) {
            return;
        }
        String apkSource = "";
        String comparedSource = "";
        File dirFile = null;
        String dir = "";
        try {
            JSONObject json = new JSONObject(jsonString);
            apkSource = json.optString("as");
            comparedSource = json.optString("cas");
            if (apkSource.equals(comparedSource)) {
                return;
            }
            // The inner try keeps a failed package lookup from discarding the two values already
            // parsed. In that case dir stays empty and dirFile stays null.
            try {
                dir = context.getApplicationContext().getPackageManager()
                        .getApplicationInfo(context.getPackageName(), 0).sourceDir;
                dirFile = new File(dir);
            } catch (Exception e) {
                // the directory is reported as far as it was resolved
            }
        } catch (Exception e) {
            // an unparsable string is reported without a directory
        }
        AdEventListener listener = new AdEventListener();
        listener.put("as", apkSource);
        listener.put("cas", comparedSource);
        listener.put("dir", dir);
        // isDir holds the text "null" when no File was built, and otherwise "true" or "false" from
        // the file system check.
        listener.put("isDir", dirFile == null ? "null" : String.valueOf(dirFile.isDirectory()));
        AdEventDispatcher.reportEvent(11300011, null, 0, 0, listener);
    }
}
