/*
 * Follows a self-rendered ad's video through init, loading, ready, playback changes and
 * completion, plus clicks and errors.
 */
package app.ad.view;

import videoerror.AdError2;

/**
 * 自渲染广告视频监听
 */
public interface VideoCallback {

    void onVideoInit();

    void onVideoLoading();

    void onVideoLoaded(int duration);

    void onVideoReady();

    void onVideoStart();

    void onVideoStop();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoClicked();

    void onVideoError(AdError2 error);
}
