/*
 * An ad action button that reports each click with its position and then passes the click on, and
 * that answers visibility queries about itself. onClick builds an exposure config from the
 * superclass's rawX, rawY, clickX and clickY fields plus NativeManager's area and jump values for
 * the clicked view, hands it to ClickReporter, then to the click listener. initStyle gives the
 * button a GradientDrawable background, which setText(AdModel) later recolours with the ad's
 * button colour, so initStyle has to run first for that colour to show. Of the status queries,
 * only the button ones return measured data.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.listener.ViewStatusProvider;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S4View;
import com.vivo.mobilead.unified.base.view.AdActionButton;
import com.vivo.mobilead.util.ClickReporter;
import com.vivo.mobilead.util.ColorUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.view.ViewVisibilityUtil;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class AdInfoView extends AdActionButton implements S4View, ViewStatusProvider {
    private String fillerText = StringDecoderA.decode(new byte[]{}, 185);
    private String fillerLabel = StringDecoderA.decode(new byte[]{}, 183);
    private String fillerTag = StringDecoderB.decode(new byte[]{79}, 124);

    public AdInfoView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {
        AdExposureConfig config;

        // Nothing is built or reported when no listener is set, so clicks on a button without a
        // listener leave no report; AdLinearClickView, by contrast, reports first and checks the
        // listener afterwards.
        if (clickListener != null) {
            updateClickState(clickState);
            // This default is what the listener gets if create or any setter in the chain throws,
            // since the catch below swallows it; if only ClickReporter.report throws, the listener
            // still receives the fully built config.
            config = new AdExposureConfig();
            try {
                // Alpha and cover ratio are fixed at -1.0 instead of being measured from the view,
                // and the click source is the constant 1.
                config = AdExposureConfig.create(
                        rawX,
                        rawY,
                        clickX,
                        clickY,
                        true,
                        ClickMode.CLICK)
                        .setAlpha(-1.0d)
                        .setCoverRatio(-1.0d)
                        .setClickSource(1)
                        .setArea(NativeManager.getInstance().getArea(view))
                        .setJump(NativeManager.getInstance().handlerJump(view));
                ClickReporter.report(view, config);
            } catch (Throwable ignored) {
            }
            // Runs after the try block whatever happened inside it, so the listener hears of every
            // click even when building or reporting failed.
            clickListener.onClick(view, config);
        }

    }


    /**
     * The ad-level and close-button queries return empty strings, and getCloseAlpha returns 0, so
     * only getBtnAlpha and getBtnCoordinate carry data taken from this view.
     */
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
        // The percentage is converted with String.valueOf because every query here except
        // getCloseAlpha returns a String.
        return String.valueOf(ViewVisibilityUtil.getAlphaPercent(this));
    }

    @Override
    public String getBtnCoordinate() {
        return ViewVisibilityUtil.getViewBoundsString(this);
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

    /**
     * The install button's look: white bold text on a rounded blue background.
     */
    public void initStyle() {
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // The unit is density-independent pixels, so 15 scales with screen density but not with
        // the user's font-size setting.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        setTypeface(Typeface.DEFAULT_BOLD);
        setSingleLine();
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.rgb(74, 135, 249));
        background.setCornerRadius(DensityUtils.dip2px(getContext(), 24));
        // Needs to stay a GradientDrawable: setText(AdModel) recolours the background only when it
        // is one.
        setBackground(background);
    }

    /**
     * Shows the ad's action text; the ad's button colour, when it has one, becomes the background.
     */
    public void setText(AdModel adModel) {
        if (adModel == null) {
            return;
        }
        // Without material the current text is kept, and the colour step below still runs.
        if (adModel.getAdMaterial() != null) {
            setText(adModel.getAdMaterial().getText());
        }
        // A parsed value of 0 counts as no colour, so a colour whose int is 0 can never be applied
        // and the blue from initStyle stays; otherwise the existing drawable is recoloured in
        // place, keeping its 24 dp corners.
        int color = ColorUtils.parseColor(adModel.getButtonColor());
        if (color != 0 && getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) getBackground()).setColor(color);
        }
    }
}
