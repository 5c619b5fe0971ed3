/*
 * Holds the shared state and helpers of an ad's bottom bar and leaves its layout to subclasses
 * through four abstract builders. bind() stores the ad and the media's params, then calls
 * initDimens, so a subclass can size itself from either the arguments or the stored fields.
 * closeListener and adWidgetClickListener are only kept here for subclasses to attach. The
 * ViewStatusProvider getters all return empty strings or zero unless a subclass overrides them.
 */
package com.vivo.mobilead.unified.base.view.dislike;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.TagView;
import com.vivo.mobilead.listener.ViewStatusProvider;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.AdClickListener;

import org.json.JSONObject;

/**
 * The bottom bar of an ad: its info strip, label and close button. bind() takes the ad and the
 * media's params and sizes the bar (initDimens); subclasses build the parts.
 */
public abstract class BaseBottomBar extends LinearLayout implements ViewStatusProvider {
    protected final Context mContext;
    // scale of the bar's sizes against the standard ones
    protected float density = 1f;
    protected AdModel adModel;
    protected AdParams adParams;
    protected OnClickListener closeListener;
    protected AdClickListener adWidgetClickListener;
    protected RelativeLayout bottomLayout;

    public BaseBottomBar(Context context) {
        super(context);
        mContext = context;
    }

    public BaseBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * The fields are set before initDimens runs, so a subclass reading them there already sees the
     * new ad; a later bind replaces both.
     */
    public void bind(AdModel adModel, AdParams adParams) {
        this.adModel = adModel;
        this.adParams = adParams;
        initDimens(adModel, adParams);
    }

    public void setCloseListener(OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    public abstract void initDimens(AdModel adModel, AdParams adParams);

    public abstract LinearLayout createInfoBar(AdAppInfo adAppInfo);

    public abstract TagView createTagView(Context context);

    public abstract LinearLayout createBottomLayout(AdModel adModel, AdParams adParams);

    /**
     * The ad's label on a rounded background.
     */
    public LinearLayout createRoundedBottomLayout(AdModel adModel, AdParams adParams, float[] radii) {
        // A null ad, or an ad without app info, gives the tag an empty source text instead of
        // failing; the tag is bound with a null first argument, an empty second text and false.
        LinearLayout layout = new LinearLayout(mContext);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackground(createRoundedDrawable(radii));
        TagView tagView = createTagView(mContext);
        AdAppInfo appInfo = adModel == null ? null : adModel.getAppInfo();
        tagView.bindTag(null, appInfo == null ? "" : appInfo.getSourceText(), "", false);
        layout.addView(tagView);
        return layout;
    }

    public GradientDrawable createRoundedDrawable(float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // setCornerRadii takes exactly eight values, an x and a y radius for each corner from
        // top-left clockwise; a null array or any other length leaves the rectangle with square
        // corners.
        if (radii != null && radii.length == 8) {
            drawable.setCornerRadii(radii);
        }
        return drawable;
    }

    public String getDownloadCountText(AdAppInfo adAppInfo) {
        // Null app info gives an empty string; otherwise the count is rendered as String.valueOf
        // gives it, with no unit or rounding added here.
        return adAppInfo == null ? "" : String.valueOf(adAppInfo.getDownloadCount());
    }

    /**
     * A new empty object on each call, so keys a caller adds are not shared with other calls.
     */
    public JSONObject getBtnCompntInfo() {
        return new JSONObject();
    }

    @Override
    public String getAdAlpha() {
        return "";
    }

    @Override
    public String getAdAreaCover() {
        return "";
    }

    @Override
    public String getAdCoordinate() {
        return "";
    }

    @Override
    public String getBtnAlpha() {
        return "";
    }

    @Override
    public String getBtnCoordinate() {
        return "";
    }

    @Override
    public int getCloseAlpha() {
        return 0;
    }

    @Override
    public String getCloseAreaCover() {
        return "";
    }

    @Override
    public String getCloseCoordinate() {
        return "";
    }
}
