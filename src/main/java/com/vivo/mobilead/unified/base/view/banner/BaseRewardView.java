package com.vivo.mobilead.unified.base.view.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

/**
 * The view of a reward-video screen. renderAd() shows the ad; the host Activity hands on its
 * lifecycle (pause, resume, stop), its back key and its end (destroy).
 */
public abstract class BaseRewardView extends FrameLayout {

    public BaseRewardView(Context context) {
        super(context);
    }

    public abstract void renderAd(AdModel adModel, BackUrlInfo backUrlInfo, String sourceAppend, int reqType,
                                  int renderType, boolean mute);

    public abstract void setMute(boolean mute);

    public abstract void setMediaListener(MediaListener listener);

    public abstract void setRewardVideoAdListener(UnifiedVivoRewardVideoAdListener listener);

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onStop();

    public abstract void onBackPressed();

    public abstract void destroy();
}
