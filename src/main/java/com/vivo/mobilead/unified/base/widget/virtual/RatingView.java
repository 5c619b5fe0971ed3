package com.vivo.mobilead.unified.base.widget.virtual;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.ViewCache;
import com.vivo.mobilead.unified.base.vaf.widget.AdRatingView;

/**
 * The end card's star rating: the template rating widget under the name the end card uses.
 */
public class RatingView extends AdRatingView {
    public RatingView(VafContext context, ViewCache cache) {
        super(context, cache);
    }
}
