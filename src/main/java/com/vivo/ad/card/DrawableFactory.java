/*
 * Builds GradientDrawable backgrounds whose corner radius is given in dp and converted to pixels
 * for the context's screen. The round and card variants call the one-colour overload unchanged, so
 * all three give the same drawable. The two-colour overloads draw a horizontal gradient.
 */
package com.vivo.ad.card;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.vivo.mobilead.util.ColorUtils;
import com.vivo.mobilead.util.DensityUtils;

/**
 * Backgrounds of ad cards and buttons: rounded rectangles of one colour or a left-to-right gradient.
 */
public class DrawableFactory {
    public static GradientDrawable createButtonBackground(Context context, int radiusDp, String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dip2px(context, radiusDp));
        drawable.setColor(ColorUtils.parseColor(color));
        return drawable;
    }

    public static GradientDrawable createButtonBackground(Context context, int radiusDp, String startColor, String endColor) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{ColorUtils.parseColor(startColor), ColorUtils.parseColor(endColor)});
        drawable.setCornerRadius(DensityUtils.dip2px(context, radiusDp));
        return drawable;
    }

    public static GradientDrawable createRoundBackground(Context context, int radiusDp, String color) {
        return createButtonBackground(context, radiusDp, color);
    }

    public static GradientDrawable createCardBackground(Context context, int radiusDp, String color) {
        return createButtonBackground(context, radiusDp, color);
    }

    /**
     * A rounded rectangle in two colours: the first fills the given share of the width, then fades into the second.
     */
    public static GradientDrawable createTwoColorBackground(Context context, int radiusDp, String startColor,
                                                            String endColor, float startShare) {
        int start = ColorUtils.parseColor(startColor);
        int end = ColorUtils.parseColor(endColor);
        // Repeating the start colour gives three stops, and moving the centre stop to startShare
        // keeps the first colour solid up to that point. For example, 0.3 keeps it for the first
        // 30% of the width, then fades to the end colour over the remaining 70%.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{start, start, end});
        drawable.setGradientCenter(startShare, 0.5f);
        drawable.setCornerRadius(DensityUtils.dip2px(context, radiusDp));
        return drawable;
    }
}
