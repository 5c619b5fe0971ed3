/*
 * Shows a banner ad whose details sit in a BannerDialog panel docked to the right or bottom edge,
 * with contentLayout placed beside or above it. Each layout method builds a fresh panel through
 * initDialog and adds it at a fixed dp size. It then binds adModel, anchors contentLayout to the
 * panel's id, moves rewardCloseView above everything and queues the action view. Clicks on the
 * panel's button and background reach bannerCallback through the two listeners, which check
 * inherited flags such as isFullScreen and canClick.
 */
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

public class BannerDialogView extends BannerBase {

    /**
     * Stays null until a layout method calls initDialog, and is replaced with a new panel on each
     * such call.
     */
    private BannerDialog dialogView;

    public BannerDialogView(Context context) {
        super(context);
    }

    /**
     * Scene 3 is used in landscape and 1 otherwise. The fixed DIALOG_ID is what the LEFT_OF and
     * ABOVE rules on contentLayout point to, so the panel must get it before those rules are
     * added.
     */
    private void initDialog() {

        dialogView = new BannerDialog(context);
        dialogView.setScene(isLandscape ? 3 : 1);
        dialogView.setId(DIALOG_ID);

        dialogView.setDialogListener(dialogListener);
        dialogView.setBtnClick(btnClickListener);
        dialogView.setBgClick(bgClickListener);
    }

    @Override
    public void onVisible() {
        // Forwards visibility only when state is 1 and a layout method has already created the
        // panel.
        if (state == 1 && dialogView != null) {
            dialogView.onVisible();
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        dialogView.setVisibility(GONE);
    }

    @Override
    public void refreshDialog() {
        // In full screen the panel is not refreshed with the current adModel.
        if (!isFullScreen) {
            dialogView.refresh(adModel);
        }
    }

    @Override
    public void layoutRight() {
        initDialog();
        // The panel is a 334dp wide strip on the right, and contentLayout takes the width left of
        // it.
        int width = DensityUtils.dip2px(context, 334f);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(dialogView, params);
        dialogView.layoutRight();

        dialogView.bind(adModel, hasAction);

        // Requires contentLayout to already hold RelativeLayout.LayoutParams, otherwise the cast
        // throws.
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        contentParams.addRule(RelativeLayout.LEFT_OF, dialogView.getId());
        contentLayout.setLayoutParams(contentParams);

        rewardCloseView.setCloseTextColor(StringDecoderA.decode(new byte[]{}, 120));
        // In the right-hand layout the close button gets an offset of 20dp.
        rewardCloseView.setCloseOffset(getContext(), DensityUtils.dp2px(getContext(), 20));
        rewardCloseView.setMuteUi(muteUi);
        rewardCloseView.bringToFront();

        rewardCloseView.setRewardCloseBg(null);

        addActionView();
    }

    @Override
    public void layoutBottom() {

        initDialog();

        // The panel is a 334dp tall strip at the bottom, and contentLayout is kept above it.
        int height = DensityUtils.dip2px(context, 334f);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(dialogView, params);
        dialogView.layoutBottom();

        dialogView.bind(adModel, hasAction);

        RelativeLayout.LayoutParams contentParams =
            (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        contentParams.addRule(RelativeLayout.ABOVE, dialogView.getId());
        contentLayout.setLayoutParams(contentParams);

        rewardCloseView
            .setCloseOffset(getContext(), DensityUtils.dp2px(getContext(), 350.3f));
        rewardCloseView.setMuteUi(muteUi);
        rewardCloseView.bringToFront();

        addActionView();
    }

    @Override
    public void layoutBottomShort() {

        initDialog();

        // The short bottom panel is 288dp tall instead of 334dp.
        int height = DensityUtils.dip2px(context, 288);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(dialogView, params);
        dialogView.layoutBottomShort();

        dialogView.bind(adModel, hasAction);

        RelativeLayout.LayoutParams contentParams =
            (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        contentParams.addRule(RelativeLayout.ABOVE, dialogView.getId());
        contentLayout.setLayoutParams(contentParams);

        rewardCloseView
            .setCloseOffset(getContext(), DensityUtils.dp2px(getContext(), 449.3f));
        rewardCloseView.setMuteUi(muteUi);
        rewardCloseView.bringToFront();

        addActionView();
    }

    @Override
    public void onLoadBanner(AdModel model, BackUrlInfo backUrlInfo, String appKey, int report,
        int backUrlIndex, boolean isNeedAsyncRequest) {
        super.onLoadBanner(model, backUrlInfo, appKey, report, backUrlIndex, isNeedAsyncRequest);
    }

    @Override
    public void resetBackground() {
        super.resetBackground();
        // Black is set after the base reset, so it wins over whatever the base applied.
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public void onProgress(long progress) {
        super.onProgress(progress);
    }

    /**
     * Button clicks zero the x and y in info before reporting. They use source 3 in full screen
     * and 0 otherwise, and unlike background clicks they do not check canClick.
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
     * Background clicks report with source 4, and only while canClick is true and a model and info
     * are present.
     */
    final AdClickListener bgClickListener = new AdClickListener() {
        @Override
        public void onClick(View v, AdExposureConfig info) {
            if (bannerCallback != null && canClick && adModel != null && info != null) {
                bannerCallback.onAdClick(info, 4);
            }
        }
    };

    /**
     * Runs 100ms later on this view's handler. It calls clearActionView before fetching a new
     * action view, and a null result adds nothing. The new view gets a generated id and, when its
     * params are RelativeLayout params, is aligned to contentLayout's bottom.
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
}
