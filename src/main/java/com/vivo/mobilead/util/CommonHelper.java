/*
 * Extends FlagUtils so its flag-bit and installed-app helpers are reachable through this class;
 * getBit forwards to getFlag. jumpToLanding picks the ad's link, falling back to its app's
 * download address, and starts an ACTION_VIEW intent for it, returning true only when
 * startActivity does not throw. jumpToLandingPage forwards all its arguments except openType to
 * jumpToLanding.
 */
package com.vivo.mobilead.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.BackUrlInfo;

/**
 * Helpers of the ad screens: flag bits, installed apps (from FlagUtils) and opening an ad's
 * landing page.
 */
public class CommonHelper extends FlagUtils {

    public static int getBit(int flags, int index) {
        return getFlag(flags, index);
    }

    /**
     * Opens the ad's landing page (its link, else its app's download address) in a browser;
     * false when the ad has neither or nothing can open it.
     */
    public static boolean jumpToLanding(Context context, AdModel adModel, boolean autoDownload, boolean fromButton,
                                        BackUrlInfo backUrlInfo, String sourceAppend, int clickArea, int scene,
                                        int reqType, boolean playEnded, String reason, int position, boolean fromFinish) {
        if (context == null || adModel == null) {
            return false;
        }
        String url = adModel.getLinkUrl();
        // The download address is used only when the link is empty and app info exists; e.g. an
        // empty link with a download address opens that address, while both empty gives false
        // below.
        if (TextUtils.isEmpty(url) && adModel.getAppInfo() != null) {
            url = adModel.getAppInfo().getDownloadUrl();
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK because there is no task to start into.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Any failure to start, such as no installed app handling the URL's scheme, is logged and
        // turned into false instead of being thrown to the caller.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            LogUtil.error("CommonHelper", e.getMessage());
            return false;
        }
    }

    public static boolean jumpToLandingPage(Context context, AdModel adModel, boolean autoDownload, boolean fromButton,
                                            BackUrlInfo backUrlInfo, String sourceAppend, int clickArea, int scene,
                                            int reqType, boolean playEnded, String reason, int position,
                                            boolean fromFinish, int openType) {
        return jumpToLanding(context, adModel, autoDownload, fromButton, backUrlInfo, sourceAppend, clickArea, scene,
                reqType, playEnded, reason, position, fromFinish);
    }
}
