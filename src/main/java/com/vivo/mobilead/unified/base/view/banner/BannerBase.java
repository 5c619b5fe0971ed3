/*
 * Base of a reward banner: a full-size content layout with the reward/close strip pinned
 * top-right. onLoadBanner stores the ad, resets the background and picks the panel layout by
 * orientation and screen shape through empty hooks that subclasses override. Clicks become allowed
 * once the panel reports it is visible (dialogListener), and onHide blocks them again.
 * getActionView builds an action button whose clicks go to the BannerCallback.
 */
package com.vivo.mobilead.unified.base.view.banner;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.callback.AdClickListener;
import com.vivo.mobilead.unified.base.view.clickable.AdSlotClickView;
import com.vivo.mobilead.unified.base.view.reward.RewardCloseView;
import com.vivo.mobilead.util.DensityUtils;

/**
 * A reward banner: the ad's content with the reward/close strip, and an app-info panel laid out
 * to the right (landscape) or at the bottom (portrait; short on a wide screen).
 * Subclasses lay out their panel; a tap on it goes to the BannerCallback.
 */
public abstract class BannerBase extends RelativeLayout {
    /**
     * Generated once when the class loads, so all banners share this one view id.
     */
    protected static final int DIALOG_ID = View.generateViewId();

    protected final Context context;
    protected final RelativeLayout contentLayout;
    protected final RewardCloseView rewardCloseView;
    protected SuperBigBannerDialog superBigDialog;
    protected AdModel adModel;
    protected BackUrlInfo backUrlInfo;
    protected BannerCallback bannerCallback;
    protected View actionView;
    protected boolean isLandscape;
    protected boolean isFullScreen;
    /**
     * True by default. When false, getActionView builds no button.
     */
    protected boolean hasAction = true;
    protected boolean muteUi;
    /**
     * Set by the panel's visibility callback below and cleared in onHide.
     */
    protected boolean canClick;
    protected int state;
    protected long progress;

    protected final BannerDialog.DialogListener dialogListener = new BannerDialog.DialogListener() {
        @Override
        public void onDialogVisible() {
            canClick = true;
        }
    };

    public BannerBase(Context context) {
        super(context);
        this.context = context;
        contentLayout = new RelativeLayout(context);
        addView(contentLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rewardCloseView = new RewardCloseView(context);
        LayoutParams closeParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rewardCloseView, closeParams);
    }

    public void setBannerCallback(BannerCallback bannerCallback) {
        this.bannerCallback = bannerCallback;
    }

    /**
     * Takes the ad and lays out its panel for the screen's orientation.
     */
    public void onLoadBanner(AdModel model, BackUrlInfo backUrlInfo, String appKey, int report,
                             int backUrlIndex, boolean isNeedAsyncRequest) {
        // The ad must be set before the layout hooks run, since subclasses lay out from it.
        this.adModel = model;
        this.backUrlInfo = backUrlInfo;
        this.isLandscape = DensityUtils.getOrientation(context) == Configuration.ORIENTATION_LANDSCAPE;
        // Every load resets the state to 1.
        this.state = 1;
        resetBackground();
        if (isLandscape) {
            layoutRight();
            layoutRightSuperBig();
        } else {
            // The long and short sides come from the width and height whatever their order. On
            // 1080x2400, 2400*9=21600 is not below 1080*16=17280, so layoutBottom is chosen. On
            // 1536x2048, 18432 < 24576, so layoutBottomShort is chosen.
            int longSide = Math.max(DensityUtils.getScreenWidth(context), DensityUtils.getScreenHeight(context));
            int shortSide = Math.min(DensityUtils.getScreenWidth(context), DensityUtils.getScreenHeight(context));
            // a screen squarer than 16:9 leaves less room at the bottom
            if (longSide * 9 < shortSide * 16) {
                layoutBottomShort();
            } else {
                layoutBottom();
            }
            // The super-big layout follows either bottom layout, as the right one does in
            // landscape.
            layoutBottomSuperBig();
        }
    }

    public void onVisible() {
    }

    public void onHide() {
        canClick = false;
    }

    public void refreshDialog() {
    }

    /**
     * This and the four hooks below are empty here; subclasses place their panel and super-big
     * dialog in them.
     */
    public void layoutRight() {
    }

    public void layoutBottom() {
    }

    public void layoutBottomShort() {
    }

    public void layoutRightSuperBig() {
    }

    public void layoutBottomSuperBig() {
    }

    /**
     * Clears any background left from an earlier load.
     */
    public void resetBackground() {
        setBackground(null);
    }

    /**
     * Only stored here; subclasses read progress.
     */
    public void onProgress(long progress) {
        this.progress = progress;
    }

    /**
     * The action strip under the content: the ad's action button, when the ad has an action.
     */
    protected View getActionView() {
        // With no model or no action, no button is made. Each call builds a new button.
        if (!hasAction || adModel == null) {
            return null;
        }
        AdSlotClickView button = new AdSlotClickView(context);
        if (adModel.getAdMaterial() != null) {
            button.setText(adModel.getAdMaterial().getText());
        }
        // Full width, 44dp tall.
        button.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(context, 44)));
        button.setOnAWClickListener(new AdClickListener() {
            @Override
            public void onClick(View v, AdExposureConfig config) {
                // Clicks without an exposure config are dropped. Source 1 marks the action button.
                if (bannerCallback != null && config != null) {
                    bannerCallback.onButtonClick(config, 1);
                }
            }
        });
        return button;
    }

    protected void clearActionView() {
        // The view is detached from its parent if it has one; either way the reference is dropped,
        // so the next view starts fresh.
        if (actionView != null && actionView.getParent() instanceof ViewGroup) {
            ((ViewGroup) actionView.getParent()).removeView(actionView);
        }
        actionView = null;
    }
}
