/*
 * Declares key strings and a 2500 ms delay, but every method body is empty, so showFloatViews
 * returns without showing anything, whatever activity or hasStartBtn it is given. The private
 * helpers are not called from anywhere in this class either.
 */
package com.galdavik.utils;

import android.app.Activity;

import decoder.StringDecoderA;

public class FloatViewManager {

    private static final String KEY_EMAIL = StringDecoderA.decode(new byte[]{}, 48);
    private static final String KEY_QQ = StringDecoderA.decode(new byte[]{}, 189);
    private static final String KEY_SHOW_PRIVACY = StringDecoderA.decode(new byte[]{}, 189);
    private static final String KEY_SHOW_MORE = StringDecoderA.decode(new byte[]{}, 93);
    private static final Long SHOW_DELAY = 2500L;

    public static void showFloatViews(Activity activity, boolean hasStartBtn) {
        //do nothing
    }

    private static void showFeedbackFloatIcon(Activity activity) {
        //do nothing
    }

    private static void showMoreGameFloatIcon(Activity activity) {
        //do nothing
    }

    private static void showPrivacyIcon(Activity activity) {
        //do nothing
    }
}
