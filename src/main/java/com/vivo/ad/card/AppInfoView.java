/*
 * Builds a vertical, centered app card in code: an icon, a one-line title, a two-line description
 * or a reward line in its place, a score row with a rating bar, download count and size split by
 * thin bars, and an install button inside its own row. Every constructor ends in initView, which
 * creates all children and keeps the layout params of title, description, score row and button in
 * fields so later setters can change margins and sizes. A host restyles the card through the
 * setters, fills it with bindData or the single-value setters, and may take out the button row or
 * the button to re-parent them.
 */
package com.vivo.ad.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.callback.AdClickListener;
import com.vivo.mobilead.unified.base.view.clickable.AdInfoView;
import com.vivo.mobilead.unified.base.view.clickable.NativeClickView;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.ColorUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.TextSelector;

import java.io.File;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class AppInfoView extends LinearLayout {

    private TextView appSizeView;
    private TextView rewardView;
    private NativeClickView iconView;
    private TextView titleView;
    private TextView descView;
    private RatingBarView ratingBar;
    private TextView downloadCountView;
    private LinearLayout scoreLayout;
    /**
     * Same object that titleView uses, kept so setTitleTop can change its margin later; the other
     * params fields follow the same pattern.
     */
    private LinearLayout.LayoutParams titleParams;
    private LinearLayout.LayoutParams descParams;
    private LinearLayout.LayoutParams scoreParams;
    /**
     * Params of the install button inside btnLayout; setInstallTop and setInstallSize change this
     * object and then reassign it.
     */
    private LinearLayout.LayoutParams installParams;
    /**
     * Exists only to center the install button, and is handed out so a host can swap the button
     * for a placeholder in the same slot.
     */
    private LinearLayout btnLayout;
    private AdInfoView adInstallView;

    public AppInfoView(Context context) {
        this(context, null);
    }

    public AppInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so the children exist before any setter can be called on them.
     */
    public AppInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new NativeClickView(context, DensityUtils.dip2px(context, 16));
        LayoutParams iconParams = new LayoutParams(DensityUtils.dip2px(context, 60), DensityUtils.dip2px(context, 60));
        iconView.setLayoutParams(iconParams);
        titleView = new TextView(context);
        titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = DensityUtils.dip2px(context, 17);
        titleView.setLayoutParams(titleParams);
        // One line capped at 181 dp, so a long name ends with an ellipsis instead of wrapping.
        titleView.setMaxWidth(DensityUtils.dip2px(context, 181));
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setSingleLine();
        titleView.setIncludeFontPadding(false);
        titleView.setTypeface(Typeface.create(StringDecoderB.decode(new byte[]{}, 190), Typeface.NORMAL));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        titleView.setTextColor(Color.parseColor(StringDecoderB.decode(new byte[]{}, 119)));

        descView = new TextView(context);
        descParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descParams.topMargin = DensityUtils.dip2px(context, 10);
        descView.setLayoutParams(descParams);
        // PX of a dp conversion equals 15 dp; the title gets the same effect by passing
        // COMPLEX_UNIT_DIP directly.
        descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px(context, 15));
        // At most two lines within 260 dp; alpha 0.7 dims the text on top of its color.
        descView.setMaxLines(2);
        descView.setMaxWidth(DensityUtils.dip2px(context, 260));
        descView.setAlpha(0.7f);
        descView.setGravity(Gravity.CENTER);
        descView.setIncludeFontPadding(false);
        descView.setTextColor(Color.parseColor(StringDecoderA.decode(new byte[]{}, 239)));

        scoreLayout = new LinearLayout(context);
        scoreLayout.setOrientation(HORIZONTAL);
        scoreLayout.setGravity(Gravity.CENTER_VERTICAL);
        scoreParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scoreParams.topMargin = DensityUtils.dip2px(context, 10);
        scoreLayout.setLayoutParams(scoreParams);

        ratingBar = new RatingBarView(context);

        View divider1 = new View(context);
        View divider2 = new View(context);
        // Both bars share one params object, so any change to divider12Params affects both.
        LayoutParams divider12Params = new LayoutParams(DensityUtils.dip2px(context, 1), DensityUtils.dip2px(context, 8));
        divider12Params.leftMargin = DensityUtils.dip2px(context, 8);
        divider12Params.rightMargin = DensityUtils.dip2px(context, 8);
        divider1.setLayoutParams(divider12Params);
        divider1.setBackgroundColor(Color.parseColor(StringDecoderB.decode(new byte[]{}, 146)));
        divider2.setLayoutParams(divider12Params);
        divider2.setBackgroundColor(Color.parseColor(StringDecoderB.decode(new byte[]{}, 226)));

        downloadCountView = new TextView(context);
        downloadCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px(context, 15));
        downloadCountView.setTextColor(Color.parseColor(StringDecoderA.decode(new byte[]{}, 108)));

        // The icon after the count is optional: when loading returns null the count shows text
        // only. setBounds is needed because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws at the drawable's current bounds.
        Drawable drawable = BitmapUtils.loadDrawable(context, StringDecoderA.decode(new byte[]{}, 91));
        if (drawable != null) {
            drawable.setBounds(0, 0, DensityUtils.dip2px(context, drawable.getMinimumWidth())
                    , DensityUtils.dip2px(context, drawable.getIntrinsicHeight()));
            downloadCountView.setCompoundDrawables(null, null, drawable, null);
            downloadCountView.setCompoundDrawablePadding(DensityUtils.dip2px(context, 4));
        }

        appSizeView = new TextView(context);
        appSizeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px(context, 15));
        appSizeView.setTextColor(Color.parseColor(StringDecoderB.decode(new byte[]{}, 85)));

        scoreLayout.addView(ratingBar);
        scoreLayout.addView(divider1);
        scoreLayout.addView(downloadCountView);
        scoreLayout.addView(divider2);
        scoreLayout.addView(appSizeView);

        // Default button size is 200×41 dp with a 20 dp gap above it.
        installParams = new LayoutParams(DensityUtils.dip2px(context, 200), DensityUtils.dip2px(context, 41));
        installParams.topMargin = DensityUtils.dip2px(context, 20);

        // Add order is the vertical order: icon, title, description, the hidden reward line, score
        // row, then the button row, so the reward line sits where the description would be.
        addView(iconView);
        addView(titleView);
        addView(descView);
        initRewardView();
        addView(scoreLayout);

        btnLayout = new LinearLayout(context);
        btnLayout.setGravity(Gravity.CENTER);
        // The button is wrapped in btnLayout rather than added directly, so a host can remove it
        // and leave a placeholder in that slot.
        adInstallView = new AdInfoView(context);
        adInstallView.initStyle();
        btnLayout.addView(adInstallView, installParams);
        addView(btnLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Created GONE, so it takes no space until showRewardText or bindData with showReward true
     * shows it; bold 18 dp on one line, with an ellipsis and 10 dp side padding.
     */
    private void initRewardView() {
        rewardView = new TextView(getContext());
        LayoutParams rewardParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // CENTER gravity on the params centers the line horizontally within this vertical layout.
        rewardParams.gravity = Gravity.CENTER;
        rewardParams.topMargin = DensityUtils.dip2px(getContext(), 10);
        rewardView.setLayoutParams(rewardParams);
        rewardView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        rewardView.setLines(1);
        rewardView.setEllipsize(TextUtils.TruncateAt.END);
        rewardView.setTypeface(Typeface.DEFAULT_BOLD);
        rewardView.setPadding(DensityUtils.dip2px(getContext(), 10), 0, DensityUtils.dip2px(getContext(), 10), 0);
        rewardView.setVisibility(GONE);
        addView(rewardView, rewardParams);
    }

    /**
     * A null listener changes nothing, so any earlier icon listener stays; otherwise the icon's
     * click passes its view and exposure config unchanged to listener.
     */
    public void setIconClick(final AdClickListener listener) {
        if (listener != null && iconView != null) {
            iconView.setOnADWidgetClickListener(new AdClickListener() {
                @Override
                public void onAdClick(View v, AdExposureConfig config) {
                    listener.onAdClick(v, config);
                }
            });
        }
    }

    /**
     * The description is hidden with GONE, so the reward line takes its place and the rows below
     * keep their positions.
     */
    public void showRewardText(SpannableStringBuilder stringBuilder) {
        rewardView.setText(stringBuilder);
        rewardView.setVisibility(VISIBLE);
        descView.setVisibility(GONE);
    }

    public void loadIcon(byte[] data, File file) {
        iconView.loadImage(data, file);
    }

    /**
     * INVISIBLE rather than GONE keeps the row's space, so the button below stays where it was.
     */
    public void hideScoreLayout() {
        scoreLayout.setVisibility(INVISIBLE);
    }

    /**
     * bindData calls this when the model's description is empty.
     */
    public void setDefaultDesc() {
        descView.setText(TextSelector.select(
                StringDecoderB.decode(new byte[]{}, 133)
                , StringDecoderA.decode(new byte[]{}, 20)
                , StringDecoderB.decode(new byte[]{}, 155)
                , StringDecoderB.decode(new byte[]{}, 166)));
    }

    /**
     * false hides with INVISIBLE, like hideScoreLayout, so the layout does not shift.
     */
    public void setLlScoreState(boolean isVisible) {
        if (isVisible) {
            scoreLayout.setVisibility(VISIBLE);
        } else {
            scoreLayout.setVisibility(INVISIBLE);
        }
    }

    public TextView getDescView() {
        return descView;
    }

    public TextView getTvTitle() {
        return titleView;
    }

    /**
     * Integer division truncates: 5000000 gives 4882, followed by the suffix string, and any size
     * under 1024 shows 0. If building or setting the text throws, the previous text stays.
     */
    public void setAppSize(long size) {
        try {
            appSizeView.setText(size / 1024 + StringDecoderA.decode(new byte[]{}, 36));
        } catch (Exception ignored) {
        }
    }

    public void setDesc(String desc) {
        descView.setText(desc);
    }

    public void setDownloadCount(String count) {
        downloadCountView.setText(count);
    }

    public void setIcon(Bitmap bitmap) {
        iconView.setImageBitmap(bitmap);
    }

    public void setScore(float score) {
        ratingBar.setRating(score);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Unit is dp here, while initView gives the other text views pixel values converted from dp.
     */
    public void setTitleTextSize(int sizeDp) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
    }

    public void setTitleTextColor(String color) {
        titleView.setTextColor(ColorUtils.parseColor(color));
    }

    /**
     * topMargin is in pixels, so callers convert from dp first. Reassigning the params requests a
     * new layout, which changing the field alone would not.
     */
    public void setTitleTop(int topMargin) {
        titleParams.topMargin = topMargin;
        titleView.setLayoutParams(titleParams);
    }

    public void setDescTextSize(int sizeDp) {
        descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
    }

    public void setDescTextColor(String color) {
        descView.setTextColor(ColorUtils.parseColor(color));
    }

    public void setDescTop(int topMargin) {
        descParams.topMargin = topMargin;
        descView.setLayoutParams(descParams);
    }

    /**
     * Overrides the 15 dp from initView; the unit here is dp.
     */
    public void setDownloadCountTextSize(int sizeDp) {
        downloadCountView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
    }

    public void setDownloadTextColor(String color) {
        downloadCountView.setTextColor(ColorUtils.parseColor(color));
    }

    public void setAppSizeTextColor(String color) {
        appSizeView.setTextColor(ColorUtils.parseColor(color));
    }

    /**
     * The drawable needs its bounds set before this call because setCompoundDrawables draws it at
     * its current bounds; null removes the icon.
     */
    public void setDownloadIcon(Drawable drawable) {
        downloadCountView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Text sizes of the score row: the download count and the app size.
     */
    public void setScoreTextSizes(int countSizeDp, int appSizeDp) {
        downloadCountView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, countSizeDp);
        appSizeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, appSizeDp);
    }

    public void setScoreTop(int topMargin) {
        scoreParams.topMargin = topMargin;
        scoreLayout.setLayoutParams(scoreParams);
    }

    /**
     * Changes the button's own params object, then reassigns it so btnLayout lays it out again.
     */
    public void setInstallTop(int topMargin) {
        installParams.topMargin = topMargin;
        adInstallView.setLayoutParams(installParams);
    }

    /**
     * Width and height are in pixels and replace the 200×41 dp default.
     */
    public void setInstallSize(int width, int height) {
        installParams.width = width;
        installParams.height = height;
        adInstallView.setLayoutParams(installParams);
    }

    public LinearLayout getEndingCardBtnLayout() {
        return btnLayout;
    }

    public AdInfoView getAdInstallView() {
        return adInstallView;
    }

    public void setBtnClick(AdClickListener listener) {
        adInstallView.setOnADWidgetClickListener(listener);
    }

    public void setBtnText(AdModel adModel) {
        adInstallView.setText(adModel);
    }

    /**
     * Shows the ad's app: name, description (a default one when it has none), score, downloads and size.
     *
     * @param permissionInfo the app's permission text; this card has no place for it
     * @param showReward     true shows the reward line in place of the description
     */
    public void bindData(AdModel adModel, String permissionInfo, boolean showReward) {
        // A null model leaves the card as it was.
        if (adModel == null) {
            return;
        }
        AdAppInfo appInfo = adModel.getAppInfo();
        // Uses the app's name, falling back to the ad title when there is no app info or the name
        // is empty.
        setTitle(appInfo != null && !TextUtils.isEmpty(appInfo.getName()) ? appInfo.getName() : adModel.getTitle());
        if (TextUtils.isEmpty(adModel.getDescription())) {
            setDefaultDesc();
        } else {
            setDesc(adModel.getDescription());
        }
        // Without app info, the score, download count and size keep whatever they showed before.
        if (appInfo != null) {
            setScore(appInfo.getScore());
            setDownloadCount(appInfo.getDownloadCount());
            setAppSize(appInfo.getSize());
        }
        // Runs last, so the flag decides whether the reward line or the description is visible,
        // overriding any earlier showRewardText swap.
        rewardView.setVisibility(showReward ? VISIBLE : GONE);
        descView.setVisibility(showReward ? GONE : VISIBLE);
    }
}
