package com.vivo.mobilead.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.TagView;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.unified.base.callback.AdClickListener;

/**
 * Puts the ad tag (the ad source's text) on an ad view.
 */
public class AdTagUtils {
    /**
     * Adds the tag to the parent once and binds it to the ad; a tap on it goes to the listener.
     *
     * @param atBottom true puts the tag in the parent's bottom-left corner, false in its top-left one
     * @return the tag shown on the parent
     */
    public static TagView attach(Context context, boolean atBottom, View parent, AdModel adModel, TagView tag,
                                 final AdClickListener listener) {
        if (!(parent instanceof ViewGroup) || adModel == null) {
            return tag;
        }
        if (tag == null) {
            tag = new TagView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(atBottom ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            int margin = DensityUtils.dip2px(context, 10);
            params.leftMargin = margin;
            params.topMargin = margin;
            params.bottomMargin = margin;
            ((ViewGroup) parent).addView(tag, params);
        }
        String source = adModel.getSourceInfo() == null ? "" : adModel.getSourceInfo().getSourceText();
        tag.bindTag(null, source, "", false);
        if (listener != null) {
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClick(v, new AdExposureConfig());
                }
            });
        }
        return tag;
    }
}
