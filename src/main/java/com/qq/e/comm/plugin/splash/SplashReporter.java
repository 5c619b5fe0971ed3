/*
 * Turns splash-ad show, error, exposure and load moments into numeric events for
 * AdEventDispatcher, with details taken from the SplashModel flags. Delays are bucketed into steps
 * of 500, capped at 20.
 */
package com.qq.e.comm.plugin.splash;

import report.AdEventDispatcher;
import report.AdEventType;

public class SplashReporter {

    public static void reportShow(SplashModel splashModel) {
        if (splashModel == null) {
            return;
        }

        // Show type is 1 when the ad was shown as part of loading and 2 otherwise; mode is 11 for
        // full screen and 10 otherwise.
        int showType = splashModel.showAfterLoad ? 1 : 2;
        int showMode = splashModel.fullScreen ? 11 : 10;

        AdEventDispatcher.reportDetail(
                1401000,
                splashModel.getEventType(),
                showMode,
                showType,
                null);
    }

    public static void reportError(SplashModel splashModel, Integer errorCode) {
        if (splashModel == null) {
            return;
        }

        int showMode = splashModel.fullScreen ? 11 : 10;
        AdEventType eventType = AdEventType.of(splashModel.getModel());

        // The success flag is applied only when one has been set.
        Boolean success = splashModel.successFlag.get();
        if (success != null) {
            eventType.setSuccess(success);
        }

        // A null code sends the code-only event 1401002; any other code goes out with 1401001 as
        // its detail.
        if (errorCode == null) {
            AdEventDispatcher.reportCode(1401002, eventType, showMode);
        } else {
            AdEventDispatcher.reportDetail(1401001, eventType, showMode, errorCode, null);
        }
    }

    public static void reportExposure(SplashModel model, int code, boolean show) {
        if (model == null) return;
        // Integer division, e.g. a delay of 3200 gives 6, while 12000 gives 24 and is capped at
        // 20.
        int delayCost = Math.min(model.delay / 500, 20);
        AdEventType eventType = model.getEventType();
        AdEventDispatcher.reportDetail(1010062, eventType, code, delayCost, null);
        AdEventDispatcher.reportDetail(1013022, eventType, show ? 1 : 2, delayCost, null);
    }

    public static void reportLoad(
            boolean showWhenLoad, AdEventType eventType, int delay, boolean render) {
        int delayWant = SplashConfig.timeout;
        // 1013010 marks load-and-show calls and 1013009 plain loads; the wanted timeout is
        // bucketed the same way as the delay.
        int eventId = showWhenLoad ? 1013010 : 1013009;
        int costDelay = Math.min(delay / 500, 20);
        AdEventDispatcher.reportDetail(eventId, eventType, costDelay, Math.min(delayWant / 500, 20), null);
        AdEventDispatcher.reportDetail(1013021, eventType, render ? 1 : 2, costDelay, null);
    }
}
