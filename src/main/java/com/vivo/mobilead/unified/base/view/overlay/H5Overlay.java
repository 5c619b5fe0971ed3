/*
 * Builds a full-size overlay that shows an ad's H5 page inside a RelativeLayout given by the
 * caller. The overlay stacks a white mask, the H5View, a tag badge at top left and an optional
 * action button at top right. The constructor creates all four views once and keeps them in
 * fields, so the same instances are added to and removed from the parent each time. loadH5 passes
 * the ad, URL and back-link data to the H5View, and attachViews then adds the views and starts the
 * page load when the H5View is newly added. pauseH5, resumeH5 and destroy pass lifecycle events on
 * to the H5View.
 */
package com.vivo.mobilead.unified.base.view.overlay;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.TagView;
import com.vivo.mobilead.cache2.DiskCache;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.util.DensityUtils;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class H5Overlay {

  private H5View h5View;

  private View maskView;

  private TagView tagView;

  private TextView actionButton;

  /**
   * Set once when the object is built and read only in initViews, so the button label cannot
   * change afterwards.
   */
  private String buttonText = StringDecoderA.decode(new byte[]{},231);

  public H5Overlay(Context context) {
    initViews(context);
  }

  private void initViews(Context context) {
    // -1 is MATCH_PARENT, so the white mask covers the whole parent behind the page.
    RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(-1, -1);
    maskView = new View(context);
    maskView.setBackgroundColor(Color.WHITE);
    maskView.setLayoutParams(lParams);

    lParams = new RelativeLayout.LayoutParams(-1, -1);
    h5View = new H5View(context);
    h5View.setLayoutParams(lParams);

    // 按钮
    actionButton = new TextView(context);
    // The button background is a filled rounded rectangle; the stroke width of 1 is raw pixels,
    // while the corner radius is converted from dp.
    GradientDrawable gradientDrawable = new GradientDrawable();
    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
    gradientDrawable.setColor(
        Color.parseColor(StringDecoderB.decode(new byte[]{}, 186)));
    // 描边宽度px、描边颜色
    gradientDrawable.setStroke(1, Color.parseColor(StringDecoderA.decode(new byte[]{}, 19)));
    gradientDrawable.setCornerRadius(DensityUtils.dp2px(context, 12.67f));
    actionButton.setText(buttonText);
    actionButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
    actionButton.setGravity(Gravity.CENTER);
    actionButton.setTextColor(
        Color.parseColor(StringDecoderA.decode(new byte[]{}, 106)));
    actionButton.setBackground(gradientDrawable);

    int bWidth = DensityUtils.dp2px(context, 54.67f);
    int bHeight = DensityUtils.dp2px(context, 25.33f);
    lParams = new RelativeLayout.LayoutParams(bWidth, bHeight);
    int margin = 0;
    lParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    lParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    // Orientation is read only here, at construction, so a later rotation keeps the margin chosen
    // now: 20dp in portrait, 24.66dp otherwise.
    if (DensityUtils.getOrientation(context) == Configuration.ORIENTATION_PORTRAIT) {
      margin = DensityUtils.dp2px(context, 20f);
    } else {
      margin = DensityUtils.dp2px(context, 24.66f);
    }
    lParams.rightMargin = margin;
    lParams.topMargin = DensityUtils.dip2px(context, 19.33f);
    actionButton.setLayoutParams(lParams);

    tagView = new TagView(context);
    // A new drawable is made so the tag and the button do not share one background object.
    gradientDrawable = new GradientDrawable();
    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
    gradientDrawable.setColor(
        Color.parseColor(StringDecoderB.decode(new byte[]{}, 156)));
    // 描边宽度px、描边颜色
    gradientDrawable.setStroke(1, Color.parseColor(StringDecoderA.decode(new byte[]{}, 199)));
    gradientDrawable.setCornerRadius(DensityUtils.dp2px(context, 3f));
    tagView.setTagBackground(gradientDrawable);
    tagView.setTextSizeAndColor(10, Color.WHITE);
    lParams = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    lParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    lParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    lParams.leftMargin = DensityUtils.dip2px(context, 20f);
    lParams.topMargin = DensityUtils.dip2px(context, 25f);
    tagView.setLayoutParams(lParams);

  }

  /**
   * Returns true only when the H5View is a direct child of this parent; a null parent gives false.
   */
  public boolean isH5Attached(RelativeLayout parentView) {
    if (parentView == null) {
      return false;
    }
    return h5View != null && parentView.indexOfChild(h5View) >= 0;
  }

  public void pauseH5() {
    if (h5View != null) {
      h5View.onPause();
    }
  }

  public void resumeH5() {
    if (h5View != null) {
      h5View.onResume();
    }
  }

  public void loadH5(AdModel adModel, String url,
      BackUrlInfo backUrlInfo, int replaceTitlePolicy, int interactionType) {
    h5View.setSmartH5(true);
    h5View.setData(adModel, url, backUrlInfo,
        replaceTitlePolicy, interactionType);
  }

  public void setFromType(int type) {
    if (h5View != null) {
      h5View.setFrom(type);
    }
  }

  public void attachViews(RelativeLayout parentView, boolean needActionButton) {
    if (parentView == null) {
      return;
    }
    // Each view is added only if it is not already a child, so repeated calls never duplicate
    // views; the order of adding sets drawing order, with later views drawn above earlier ones.
    if (parentView.indexOfChild(maskView) < 0) {
      parentView.addView(maskView);
    }

    if (parentView.indexOfChild(h5View) < 0) {
      parentView.addView(h5View);
      // The page loads only when the H5View is newly added, so calling again while attached does
      // not reload it, but attaching after detachViews loads it again.
      h5View.setPreloadFlag(0);
      h5View.loadPage();
    }

    if (parentView.indexOfChild(tagView) < 0) {
      parentView.addView(tagView);
    }

    // The button is added or removed to match the flag, so the same parent can switch between the
    // two layouts.
    if (needActionButton) {
      if (parentView.indexOfChild(actionButton) < 0) {
        parentView.addView(actionButton);
      }
    } else {
      if (parentView.indexOfChild(actionButton) >= 0) {
        parentView.removeView(actionButton);
      }
    }
  }

  public void detachViews(RelativeLayout parentView) {
    if (parentView == null) {
      return;
    }

    // removeView does nothing for a view that is not a child, so this works even when only some
    // views were attached.
    parentView.removeView(maskView);
    parentView.removeView(h5View);
    parentView.removeView(tagView);
    parentView.removeView(actionButton);
  }

  public void setWebCallback(H5WebCallback callback) {
    h5View.setWebCallback(callback);
  }

  public void showTag(String logoPath, String desc, String type) {
    if (tagView != null) {
      // The logo bitmap is looked up in the disk cache by path and shown with the description and
      // type.
      tagView.bindTag(DiskCache.getInstance().getBitmap(logoPath), desc, type, false);
    }
  }

  public void setButtonClickListener(View.OnClickListener listener) {
    if (actionButton != null) {
      actionButton.setOnClickListener(listener);
    }
  }

  /**
   * Only the H5View is released; the other views stay in their fields and in any parent until
   * detachViews removes them.
   */
  public void destroy() {
    if (h5View != null) {
      h5View.destroy();
    }
  }

}
