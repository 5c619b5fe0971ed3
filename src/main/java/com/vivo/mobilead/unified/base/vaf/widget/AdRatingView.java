/*
 * Wraps a small, read-only Android RatingBar of five stars that moves in half-star steps, for
 * showing an app's rating in a template.
 */
package com.vivo.mobilead.unified.base.vaf.widget;

import android.widget.RatingBar;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.NativeViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;

/**
 * The template's star rating of an app (five stars, in half steps).
 */
public class AdRatingView extends NativeViewBase {
    private final RatingBar ratingBar;

    public AdRatingView(VafContext context, ViewCache cache) {
        super(context, cache);
        ratingBar = new RatingBar(context.forViewConstruction(), null, android.R.attr.ratingBarStyleSmall);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(0.5f);
        // As an indicator the bar ignores touches, so the user cannot change the rating.
        ratingBar.setIsIndicator(true);
        __mNative = ratingBar;
    }

    /**
     * The bar rounds to its half-star step, so 3.7 shows as 3.5 stars; values above five show as
     * five.
     */
    public void setRating(float rating) {
        ratingBar.setRating(rating);
    }
}
