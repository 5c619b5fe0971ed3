package com.vivo.mobilead.video;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdModel;

/**
 * A view that plays an ad's video. A subclass builds its views in initView() (called from the
 * constructor) and calls afterInitView(), which puts the overlay (shown while not playing) on top.
 */
public abstract class BaseVideoView extends RelativeLayout {
    protected View overlayView;

    public BaseVideoView(Context context) {
        super(context);
        initView();
    }

    protected void afterInitView() {
        overlayView = new View(getContext());
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public abstract void initView();

    public abstract void bindAdModel(AdModel adModel);

    public abstract void setMediaCallback(VideoPlayListener mediaCallback);

    public abstract void setNeedLooper(boolean needLooper);

    public abstract void setOnTouchListenerIntercept(boolean intercept);

    public abstract int getDuration();

    public abstract int getCurrentPosition();

    public abstract int getLastCurrentPosition();

    public abstract void pausePlayback();

    public abstract void resumePlayback();

    public abstract void stop();
}
