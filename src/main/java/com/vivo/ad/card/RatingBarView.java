package com.vivo.ad.card;

import android.content.Context;
import android.widget.RatingBar;

/**
 * The app's score as five small stars; it only shows the score.
 */
public class RatingBarView extends RatingBar {

    public RatingBarView(Context context) {
        super(context, null, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setStepSize(0.1f);
        setIsIndicator(true);
    }
}
