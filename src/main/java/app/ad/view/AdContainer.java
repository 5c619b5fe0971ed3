/*
 * Declares everything one ad exposes: video duration, position and status queries, playback
 * control, loading into a HardwareCheckLayout, rendering with click views, and its title,
 * description, icon, image and tags. AdDelegate implements it by forwarding to another
 * AdContainer.
 */
package app.ad.view;

import app.ad.adapter.AdAdapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import media.AdCallback;
import request.AdRequestParams;

/**
 * 广告容器
 */
public interface AdContainer extends AdAdapter {

    int getVideoDuration();

    int getVideoPosition();

    void setAdListener(AdListener l);

    int getAdStatus();

    void play();

    void seekTo(int t);

    boolean isPlaying();

    /**
     * AdDelegate keeps the VideoCallback passed here and dispatches video events to it.
     */
    void load(HardwareCheckLayout rootView, AdCallback c, VideoCallback v);

    void destroy();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    String getTitle();

    void pause();

    void setMuted(boolean b);

    void render(Context context, AdRequestParams adParams, FrameLayout.LayoutParams rootLP, List<View> clickViews);

    @Deprecated
    void unusedHook();

    void resume();

    List<String> getTags();
}
