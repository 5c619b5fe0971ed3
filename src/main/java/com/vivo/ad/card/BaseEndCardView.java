package com.vivo.ad.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.TagView;
import com.vivo.mobilead.unified.base.callback.AdClickListener;
import com.vivo.mobilead.unified.base.view.reward.RewardCloseView;

import java.io.File;

/**
 * The end card shown after a video ad: a background, the app's card, a close button or reward view,
 * an info bar and the ad tag. Subclasses lay these out.
 */
public abstract class BaseEndCardView extends RelativeLayout {
    protected TextView closeButton;
    protected RewardCloseView rewardCloseView;
    protected EndingCardFiveElementView infoBar;
    protected TagView adTag;
    protected TextView btnTextView;

    public BaseEndCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The four below are hooks: subclasses keep what they need of the listener and the ad.

    public void setBtnClick(AdClickListener listener) {
    }

    public void bindAdInfo(AdModel data, boolean isLandscape, String diSource) {
    }

    public void bindCardInfo(AdModel data, String permissionInfo) {
    }

    public void setBtnText(AdModel info) {
    }

    public abstract void setAdView(String sourceLabelText, String hintText, String tipText);

    public abstract View getView();

    public abstract void loadIcon(byte[] data, File file);

    public abstract void hideScoreLayout();

    public abstract void setAppSize(long size);

    public abstract void setBg(Bitmap bitmap);

    public abstract void setBgClick(AdClickListener listener);

    public abstract void setScoreState(boolean isVisible);

    public abstract void startReward();

    public abstract void moveInstallButton();

    public abstract void setDesc(String desc);

    public abstract void setDownloadCount(String count);

    public abstract void setIcon(Bitmap bitmap);

    public abstract void setScore(float score);

    public abstract void setTitle(String title);

    public abstract void setCloseClick(OnClickListener listener);

    public abstract void reattachViews();

    public abstract void setRewardText(String text);

    public abstract void showReward();
}
