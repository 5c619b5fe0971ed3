/*
 * Builds the end-of-ad card as a RelativeLayout in which each view is placed below the previous
 * one by id: an icon, a one-line title, a description of up to two lines, a row with rating,
 * download count and app size, and a full-width action button. Orientation is read from the
 * context's configuration. In landscape the card gets wider side margins, rounds only its left
 * corners, and adds a hidden EndingCardFiveElementView at the bottom. That footer is revealed only
 * when showFiveElementView finds the model valid through AdValidator.isFiveElementValid.
 * onTouchEvent records the last lift position, and the card's click listener turns it into a click
 * report. bindAdData hands the views to AdReporter, and the setters fill individual fields.
 */
package com.vivo.ad.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S15View;
import com.vivo.mobilead.unified.base.callback.AdClickListener;
import com.vivo.mobilead.unified.base.view.clickable.AdInfoView;
import com.vivo.mobilead.unified.base.view.clickable.NativeClickView;
import com.vivo.mobilead.util.AdReporter;
import com.vivo.mobilead.util.AdValidator;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.ClickReporter;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.TextSelector;
import com.vivo.mobilead.util.ViewIdUtils;

import java.io.File;

import codec.StringDecoder;
import codec.TextDecoder;

public class EndingCardView extends RelativeLayout implements S15View {
    private AdModel adModel;
    private AdInfoView adInstallView;
    private RelativeLayout.LayoutParams btnLayoutParams;
    private LinearLayout scoreLayout;
    private LinearLayout.LayoutParams adInstallLayoutParams;
    private LinearLayout btnLayout;
    private NativeClickView iconView;
    private ImageView starView;
    private TextView scoreView;
    private TextView downloadCountView;
    private TextView appSizeView;
    private TextView descView;
    private TextView titleView;
    private View scoreDivider;
    private View downloadDivider;
    private EndingCardFiveElementView fiveElementView;
    private Context context;
    /**
     * Screen and view-local coordinates of the most recent finger lift. onTouchEvent writes them
     * and the card's click handler reads them. They stay 0 until the first touch ends.
     */
    private int rawTouchX;
    private int rawTouchY;
    private int touchX;
    private int touchY;
    private String decodedText= StringDecoder.decode(new byte[]{}, 60);
    private String decodedLabel=StringDecoder.decode(new byte[]{}, 8);
    private String decodedHint= StringDecoder.decode(new byte[]{}, 133);

    public EndingCardView(Context context) {
        super(context);
        this.initViews(context);
    }

    /**
     * Returns null in portrait, where fiveElementView is never created, and also when the model
     * fails validation, so callers must check for null.
     */
    public EndingCardFiveElementView getEndingCardFiveElementView() {
        return this.isLandscape() && AdValidator.isFiveElementValid(this.adModel) ? this.fiveElementView : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Action 1 is MotionEvent.ACTION_UP. The coordinates are stored before super handles the
        // event, so they are already in place when the click listener runs.
        if (event.getAction() == 1) {
            this.touchX = (int)event.getX();
            this.touchY = (int)event.getY();
            this.rawTouchX = (int)event.getRawX();
            this.rawTouchY = (int)event.getRawY();
        }

        return super.onTouchEvent(event);
    }

    public void setAppSize(long size) {
        try {
            // Integer division by 1024 drops the remainder, so 5,242,880 shows as 5120 followed by
            // a fixed suffix. If this throws, the exception is swallowed before the visibility
            // calls run, and the size cell and its divider stay hidden.
            this.appSizeView.setText(size / 1024L + TextDecoder.decode(new byte[]{}, 226));
            this.appSizeView.setVisibility(View.VISIBLE);
            this.downloadDivider.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }

    }

    /**
     * Stores the model and lets the AdInfoView derive its button label from it.
     */
    public void setBtnText(AdModel adModel) {
        this.adModel = adModel;
        this.adInstallView.setText(adModel);
    }


    /**
     * The line count is known only after layout, so a one-shot global layout listener sets the
     * button's top margin: 23dp for more than one line, and 42dp otherwise, which matches the
     * initial value. The listener removes itself after the first pass, and each call to setDesc
     * registers a new one.
     */
    public void setDesc(String desc) {
        this.descView.setText(desc);
        this.descView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A two-line description leaves less room above the button
                EndingCardView.this.btnLayoutParams.topMargin = DensityUtils.dip2px(EndingCardView.this.context, EndingCardView.this.descView.getLineCount() > 1 ? 23 : 42);
                EndingCardView.this.btnLayout.setLayoutParams(EndingCardView.this.btnLayoutParams);
                EndingCardView.this.descView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void initViews(Context context) {
        this.context = context;
        // The icon is a 60dp square. Rule 14 is CENTER_HORIZONTAL. The top margin is 50dp in
        // landscape and 32dp in portrait.
        int iconWH = DensityUtils.dip2px(context, 60.0F);
        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(iconWH, iconWH);
        iconLayoutParams.topMargin = DensityUtils.dip2px(this.context, this.isLandscape() ? 50 : 32);
        iconLayoutParams.bottomMargin = DensityUtils.dip2px(this.context, 16.0F);
        iconLayoutParams.addRule(14);
        this.iconView = new NativeClickView(this.context, 14);
        // Generated ids let the title, description and button rows use rule 3 (BELOW) to stack
        // under the previous view.
        this.iconView.setId(ViewIdUtils.generateViewId());
        this.addView(this.iconView, iconLayoutParams);
        // The side margins are 43dp in landscape and 28dp in portrait. The title and the
        // description both use them.
        int titleMinusH = DensityUtils.dip2px(this.context, 28.0F);
        int titleMinusLandscape = DensityUtils.dip2px(this.context, 43.0F);
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        titleLayoutParams.leftMargin = this.isLandscape() ? titleMinusLandscape : titleMinusH;
        titleLayoutParams.rightMargin = this.isLandscape() ? titleMinusLandscape : titleMinusH;
        titleLayoutParams.bottomMargin = DensityUtils.dip2px(this.context, 13.33F);
        titleLayoutParams.addRule(14);
        titleLayoutParams.addRule(3, this.iconView.getId());
        this.titleView = new TextView(this.context);
        this.titleView.setId(ViewIdUtils.generateViewId());
        this.titleView.setSingleLine(true);
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.titleView.setIncludeFontPadding(false);
        this.titleView.setTextSize(1, 17.0F);
        // -16777216 is opaque black. Gravity 17 below is CENTER.
        this.titleView.setTextColor(-16777216);
        this.titleView.setGravity(17);
        this.addView(this.titleView, titleLayoutParams);
        RelativeLayout.LayoutParams descLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        descLayoutParams.leftMargin = this.isLandscape() ? titleMinusLandscape : titleMinusH;
        descLayoutParams.rightMargin = this.isLandscape() ? titleMinusLandscape : titleMinusH;
        descLayoutParams.bottomMargin = DensityUtils.dip2px(this.context, 10.0F);
        descLayoutParams.addRule(3, this.titleView.getId());
        descLayoutParams.addRule(14);
        this.descView = new TextView(this.context);
        this.descView.setId(ViewIdUtils.generateViewId());
        // The description is capped at two lines. The line spacing adds 10 pixels rather than dp.
        this.descView.setMaxLines(2);
        this.descView.setLineSpacing(10.0F, 1.0F);
        this.descView.setTextSize(1, 13.0F);
        this.descView.setEllipsize(TextUtils.TruncateAt.END);
        this.descView.setIncludeFontPadding(false);
        this.descView.setGravity(17);
        this.descView.setTextColor(-7829368);
        this.descView.setGravity(17);
        this.addView(this.descView, descLayoutParams);
        RelativeLayout.LayoutParams scoreLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        scoreLayoutParams.addRule(14);
        scoreLayoutParams.addRule(3, this.descView.getId());
        this.scoreLayout = new LinearLayout(this.context);
        this.scoreLayout.setId(ViewIdUtils.generateViewId());
        this.scoreLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Gravity 16 is CENTER_VERTICAL, which aligns the star, score, dividers and counts on one
        // axis.
        this.scoreLayout.setGravity(16);
        this.scoreLayout.setLayoutParams(scoreLayoutParams);
        Bitmap starstarMap = BitmapUtils.getBitmap(context, TextDecoder.decode(new byte[]{}, 65));
        this.starView = new ImageView(context);
        int starSize = DensityUtils.dp2px(context, 11.0F);
        LinearLayout.LayoutParams starLayoutParams = new LinearLayout.LayoutParams(starSize, starSize);
        this.starView.setImageBitmap(starstarMap);
        this.scoreLayout.addView(this.starView, starLayoutParams);
        this.scoreView = new TextView(this.context);
        this.scoreView.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 30)));
        this.scoreView.setTextSize(1, 13.0F);
        LinearLayout.LayoutParams scoreStarLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        scoreStarLayoutParams.setMargins(DensityUtils.dip2px(this.context, 1.0F), 0, 0, 0);
        this.scoreLayout.addView(this.scoreView, scoreStarLayoutParams);
        // Both dividers in the score row are 1dp wide and 8dp tall, with 6dp on each side.
        int dividerH1 = DensityUtils.dip2px(this.context, 8.0F);
        int dividerMargin = DensityUtils.dip2px(this.context, 6.0F);
        this.scoreDivider = new View(this.context);
        this.scoreDivider.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 19)));
        LinearLayout.LayoutParams scoreDividerLayoutParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(this.context, 1.0F), dividerH1);
        scoreDividerLayoutParams.setMargins(dividerMargin, 0, dividerMargin, 0);
        this.scoreLayout.addView(this.scoreDivider, scoreDividerLayoutParams);
        this.downloadCountView = new TextView(this.context);
        this.downloadCountView.setTextColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 207)));
        this.downloadCountView.setTextSize(1, 13.0F);
        this.downloadCountView.setLines(1);
        Drawable dwDrawable = BitmapUtils.getDrawable(context,TextDecoder.decode(new byte[]{}, 220));
        if (dwDrawable != null) {
            // setCompoundDrawables draws nothing until the drawable has bounds. Each bound is the
            // drawable's own width or height passed through dip2px.
            dwDrawable.setBounds(0, 0, DensityUtils.dip2px(this.context, dwDrawable.getMinimumWidth()), DensityUtils.dip2px(this.context, dwDrawable.getIntrinsicHeight()));
            this.downloadCountView.setCompoundDrawables(dwDrawable, null, null, null);
            this.downloadCountView.setCompoundDrawablePadding(DensityUtils.dip2px(this.context, 2.0F));
        }

        this.scoreLayout.addView(this.downloadCountView);
        this.downloadDivider = new View(this.context);
        this.downloadDivider.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 157)));
        // The second divider and the size cell start GONE, and only setAppSize shows them. Until
        // then the row ends at the download count.
        this.downloadDivider.setVisibility(View.GONE);
        LinearLayout.LayoutParams downDividerLayoutParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(this.context, 1.0F), dividerH1);
        downDividerLayoutParams.setMargins(dividerMargin, 0, dividerMargin, 0);
        this.scoreLayout.addView(this.downloadDivider, downDividerLayoutParams);
        this.appSizeView = new TextView(this.context);
        this.appSizeView.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 213)));
        this.appSizeView.setTextSize(1, 13.0F);
        this.appSizeView.setLines(1);
        this.appSizeView.setVisibility(View.GONE);
        this.scoreLayout.addView(this.appSizeView);
        this.addView(this.scoreLayout, scoreLayoutParams);
        int layoutMarginH = DensityUtils.dip2px(this.context, 22.0F);
        int layoutMarginLandscape = DensityUtils.dip2px(this.context, 37.0F);
        this.btnLayout = new LinearLayout(this.context);
        this.btnLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.btnLayout.setGravity(16);
        // The button row fills the width between parent left (9) and parent right (11) and sits
        // below the score row (3). It is 48dp tall. The 42dp top margin is the one-line default
        // that setDesc may later reduce.
        this.btnLayoutParams = new RelativeLayout.LayoutParams(-1, DensityUtils.dip2px(this.context, 48.0F));
        this.btnLayoutParams.addRule(9);
        this.btnLayoutParams.addRule(11);
        this.btnLayoutParams.addRule(3, this.scoreLayout.getId());
        this.btnLayoutParams.leftMargin = this.isLandscape() ? layoutMarginLandscape : layoutMarginH;
        this.btnLayoutParams.rightMargin = this.isLandscape() ? layoutMarginLandscape : layoutMarginH;
        this.btnLayoutParams.bottomMargin = layoutMarginH;
        this.btnLayoutParams.topMargin = DensityUtils.dip2px(this.context, 42.0F);
        this.adInstallLayoutParams = new LinearLayout.LayoutParams(-1, -1);
        this.adInstallView = new AdInfoView(this.context);
        this.adInstallView.setGravity(17);
        this.adInstallView.setId(ViewIdUtils.generateViewId());
        this.adInstallView.initStyle();
        this.btnLayout.addView(this.adInstallView, this.adInstallLayoutParams);
        this.addView(this.btnLayout, this.btnLayoutParams);
        // Only in landscape is the footer created. It is anchored to the bottom (12) with 22dp
        // margins and stays hidden until showFiveElementView. In portrait the field stays null,
        // which is why every use first checks isLandscape.
        if (this.isLandscape()) {
            RelativeLayout.LayoutParams actionLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
            actionLayoutParams.bottomMargin = layoutMarginH;
            actionLayoutParams.leftMargin = layoutMarginH;
            actionLayoutParams.rightMargin = layoutMarginH;
            actionLayoutParams.addRule(9);
            actionLayoutParams.addRule(11);
            actionLayoutParams.addRule(12);
            this.fiveElementView = new EndingCardFiveElementView(this.context);
            this.addView(this.fiveElementView, actionLayoutParams);
            this.fiveElementView.setVisibility(View.GONE);
        }

        // Shape 0 is a rectangle and colour -1 is opaque white, with 30dp corners. The radii array
        // pairs run top-left, top-right, bottom-right, bottom-left, so landscape rounds only the
        // left corners.
        GradientDrawable ginDrawable = new GradientDrawable();
        ginDrawable.setShape(0);
        ginDrawable.setColor(-1);
        int radius = DensityUtils.dp2px(context, 30.0F);
        if (this.isLandscape()) {
            ginDrawable.setCornerRadii(new float[]{radius, radius, 0.0F, 0.0F, 0.0F, 0.0F, radius, radius});
        } else {
            ginDrawable.setCornerRadius(radius);
        }

        this.setBackground(ginDrawable);
    }

    /**
     * Orientation selects both the EndingCardStyle type and the final integer argument, which is 2
     * in landscape and 0 in portrait.
     */
    public void bindAdData(AdModel adModel, String adSource) {
        this.adModel = adModel;
        AdReporter.bindAdInfo(this.context, adModel, this.titleView, adSource, this.adInstallView, this, this.isLandscape() ? EndingCardStyle.Type.LANDSCAPE : EndingCardStyle.Type.PORTRAIT, this.isLandscape() ? 2 : 0);
    }

    /**
     * Sets the description to one of four fixed texts chosen by TextSelector.
     */
    public void setDefaultDesc() {
        String desc = TextSelector.select(StringDecoder.decode(new byte[]{}, 2), StringDecoder.decode(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 191), TextDecoder.decode(new byte[]{}, 52));
        this.descView.setText(desc);
    }

    /**
     * Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. The value is read from the current
     * configuration on every call rather than cached.
     */
    private boolean isLandscape() {
        return this.context.getResources().getConfiguration().orientation == 2;
    }

    /**
     * Uses the same landscape and validity condition as getEndingCardFiveElementView. Otherwise
     * the footer stays GONE.
     */
    public void showFiveElementView(AdModel adModel, String adSource) {
        this.adModel = adModel;
        if (this.isLandscape() && AdValidator.isFiveElementValid(adModel)) {
            this.fiveElementView.bindData(adModel, adSource);
            this.fiveElementView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Passes the raw bytes and file to the icon view's setGif.
     */
    public void saveIcon(byte[] bytes, File file) {
        this.iconView.setGif(bytes, file);
    }

    /**
     * The icon receives the listener directly. A click on the card body builds a record from the
     * last lift coordinates and reports it. If building or reporting throws, the listener still
     * receives a default AdExposureConfig. With a null listener the card's handler is still
     * installed but does nothing.
     */
    public void setAdClickListener(AdModel adModel, final AdClickListener listener) {
        this.adModel = adModel;
        if (listener != null && this.iconView != null) {
            this.iconView.setOnADWidgetClickListener(listener);
        }

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    AdExposureConfig clickInfo = new AdExposureConfig();

                    try {
                        clickInfo = AdExposureConfig.create(EndingCardView.this.rawTouchX, EndingCardView.this.rawTouchY, EndingCardView.this.touchX, EndingCardView.this.touchY, false, ClickMode.NORMAL).setArea(NativeManager.getInstance().getArea(v)).setJump(NativeManager.getInstance().handlerJump(v));
                        ClickReporter.report(v, clickInfo);
                    } catch (Throwable ignored) {
                    }

                    listener.onAdClick(v, clickInfo);
                }

            }
        });
        // In landscape, with a valid model, the footer's own clicks reach the same listener.
        if (this.isLandscape() && AdValidator.isFiveElementValid(this.adModel)) {
            this.fiveElementView.setOnADWidgetClickListener(listener);
        }

    }

    public AdInfoView getAdInstallView() {
        return this.adInstallView;
    }

    public LinearLayout getEndingCardBtnLayout() {
        return this.btnLayout;
    }

    /**
     * The button has its own listener, separate from the card body and the icon.
     */
    public void setBtnClick(AdClickListener listener) {
        this.adInstallView.setOnADWidgetClickListener(listener);
    }

    public void setDownloadCount(String count) {
        this.downloadCountView.setText(count);
    }

    public void setIcon(Bitmap bitmap) {
        this.iconView.setImageBitmap(bitmap);
    }

    /**
     * String.valueOf always prints a decimal part, so a score of 4 shows as 4.0.
     */
    public void setScore(float score) {
        this.scoreView.setText(String.valueOf(score));
    }

    /**
     * Hides the whole row, including the download count and app size, not only the score.
     */
    public void setScoreState(boolean isVisible) {
        this.scoreLayout.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }
}
