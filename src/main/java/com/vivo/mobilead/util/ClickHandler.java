package com.vivo.mobilead.util;

import android.content.Context;
import android.content.Intent;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdExposureConfig;

/**
 * What a click on an ad does: an app ad whose app is installed opens the app; otherwise the ad's
 * landing page opens, through the caller's ClickCallback when it gives one.
 */
public class ClickHandler {
    /** The installed app was opened. */
    public static final int RESULT_APP = 1;
    /** The caller took the click (its own landing or end card). */
    public static final int RESULT_INTERCEPTED = 2;
    /** The landing page was opened. */
    public static final int RESULT_LANDING = 3;
    /** Nothing could be opened. */
    public static final int RESULT_NONE = 0;

    public interface ClickCallback {
        /** Opens the ad's landing page (or what stands for it) when the click was not intercepted. */
        void onOpenLanding(AdModel adModel);

        /** True when the caller handles the click itself. */
        boolean shouldInterceptLanding(AdModel adModel);
    }

    public static int dispatch(Context context, AdModel adModel, AdExposureConfig config) {
        return dispatchWithCallback(context, adModel, config, null);
    }

    public static int dispatchWithCallback(Context context, AdModel adModel, AdExposureConfig config, ClickCallback callback) {
        if (context == null || adModel == null) {
            return RESULT_NONE;
        }
        if (AdValidator.isAppAd(adModel) && FlagUtils.isInstalled(context, adModel.getAppInfo().getPackageName())) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(adModel.getAppInfo().getPackageName());
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launch);
                return RESULT_APP;
            }
        }
        if (callback != null) {
            if (callback.shouldInterceptLanding(adModel)) {
                return RESULT_INTERCEPTED;
            }
            callback.onOpenLanding(adModel);
            return RESULT_LANDING;
        }
        return CommonHelper.jumpToLanding(context, adModel, config != null && config.autoDownload, false,
                config == null ? null : config.backUrlInfo, config == null ? "" : config.sourceAppend, -1, 1, 0,
                false, "", -1, false) ? RESULT_LANDING : RESULT_NONE;
    }
}
