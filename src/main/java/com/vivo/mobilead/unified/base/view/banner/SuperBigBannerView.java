package com.vivo.mobilead.unified.base.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.callback.AdClickListener;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ViewIdUtils;
import com.vivo.mobilead.util.thread.SafeRunnable;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

/**
 * Shows a banner ad whose details sit in a SuperBigBannerDialog docked to the right or bottom,
 * sized to 70% of the screen's longer side rather than a fixed dp value. Both layout methods
 * compute that size, create the panel with initDialog and bind adModel. They then anchor
 * contentLayout to the panel's id, place the close view and queue an action view 100ms later.
 * Panel button and background clicks are reported to bannerCallback, and the view resets to a
 * white background.
 */
public class SuperBigBannerView extends BannerBase {

    public SuperBigBannerView(Context context) {
        super(context);
    }

    /**
     * The panel is stored in the inherited superBigDialog field. It gets DIALOG_ID so
     * contentLayout's LEFT_OF and ABOVE rules can point at it, and uses scene 3 in landscape and 1
     * otherwise.
     */
    private void initDialog() {
        superBigDialog = new SuperBigBannerDialog(context);
        superBigDialog.setScene(isLandscape ? 3 : 1);
        superBigDialog.setId(DIALOG_ID);

        superBigDialog.setDialogListener(dialogListener);
        superBigDialog.setBtnClick(btnClickListener);
        superBigDialog.setBgClick(bgClickListener);

    }

    // 70% of the longer screen side
    private int getSuperBiggerBannerMaxProportion() {
        // For a 1080x2400 screen this takes max 2400, times 0.7 gives 1680, and the result is
        // truncated to int.
        int ratio = (int) (Math.max(DensityUtils.getScreenWidth(getContext()),
            DensityUtils.getScreenHeight(getContext())) * 0.7f);
        return ratio;
    }

    @Override
    public void onVisible() {
        // Forwards visibility only in state 1 and once a layout method has created the panel.
        if (state == 1 && superBigDialog != null) {
            superBigDialog.onVisible();
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        // Guards against onHide being called before any layout method has created the panel.
        if (superBigDialog != null) {
            superBigDialog.setVisibility(GONE);
        }
    }

    @Override
    public void refreshDialog() {
        // No refresh happens in full screen.
        if (!isFullScreen) {
            superBigDialog.refresh(adModel);
        }
    }

    @Override
    public void layoutRightSuperBig() {
        // In the right-hand layout the width is 70% of the longer screen side, and contentLayout
        // fills the rest to its left.
        int width = getSuperBiggerBannerMaxProportion();

        initDialog();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(superBigDialog, params);

        superBigDialog.bind(adModel, hasAction);

        RelativeLayout.LayoutParams contentParams =
            (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        contentParams.addRule(RelativeLayout.LEFT_OF, superBigDialog.getId());
        contentLayout.setLayoutParams(contentParams);

        rewardCloseView.setCloseStyle(StringDecoderB.decode(new byte[]{}, 36),
                StringDecoderB.decode(new byte[]{}, 210),
                StringDecoderA.decode(new byte[]{}, 99));
        // The close view gets a fixed 20dp offset here, unlike the bottom layout, which derives
        // its offset from the panel height.
        rewardCloseView.setCloseOffset(getContext(), DensityUtils.dp2px(getContext(), 20));
        rewardCloseView.bringToFront();

        rewardCloseView.setRewardCloseBg(null);
        addActionView();
    }

    @Override
    public void layoutBottomSuperBig() {
        int height = getSuperBiggerBannerMaxProportion();

        initDialog();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(superBigDialog, params);

        superBigDialog.bind(adModel, hasAction);

        RelativeLayout.LayoutParams contentParams =
            (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        contentParams.addRule(RelativeLayout.ABOVE, superBigDialog.getId());
        contentLayout.setLayoutParams(contentParams);

        // The offset is the panel height minus 6.67dp. For example, 1680px minus about 20px at
        // density 3 gives about 1660px.
        int closeLayoutTopPadding =
            DensityUtils.dp2px(getContext(), 6.67f);
        rewardCloseView.setCloseOffset(getContext(), height - closeLayoutTopPadding);
        rewardCloseView.bringToFront();

        rewardCloseView.setRewardCloseBg(null);
        addActionView();
    }

    @Override
    public void resetBackground() {
        super.resetBackground();
        // White is applied after the base reset so it takes precedence.
        setBackgroundColor(Color.WHITE);
    }

    /**
     * After 100ms, calls clearActionView and fetches a fresh action view, stopping if it is null.
     * It then gives the view a new id, aligns it to the bottom when its params allow it, and adds
     * it to contentLayout.
     */
    private void addActionView() {
        postDelayed(new SafeRunnable() {

            @Override
            public void safelyRun() {
                clearActionView();
                actionView = getActionView();
                if (actionView == null)
                    return;
                actionView.setId(ViewIdUtils.generateViewId());
                if (actionView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) actionView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
                contentLayout.addView(actionView);
            }
        }, 100);
    }

    /**
     * Zeroes the x and y in info and reports a button click with source 3 in full screen and 0
     * otherwise. No canClick check is made.
     */
    final AdClickListener btnClickListener = new AdClickListener() {
        @Override
        public void onClick(View v, AdExposureConfig info) {
            if (bannerCallback != null && adModel != null && info != null) {
                int source = isFullScreen ? 3 : 0;
                info.setX(0.0).setY(0.0);
                bannerCallback.onButtonClick(info, source);
            }
        }
    };

    /**
     * Reports a background click with source 4, and only when canClick is set and adModel and info
     * are not null.
     */
    final AdClickListener bgClickListener = new AdClickListener() {
        @Override
        public void onClick(View v, AdExposureConfig info) {
            if (bannerCallback != null && canClick && adModel != null && info != null) {
                bannerCallback.onAdClick(info, 4);
            }
        }
    };
    @Override
    public void onLoadBanner(AdModel model, BackUrlInfo backUrlInfo, String appKey, int report,
        int backUrlIndex, boolean isNeedAsyncRequest) {
        super.onLoadBanner(model, backUrlInfo, appKey, report, backUrlIndex, isNeedAsyncRequest);
    }
}
