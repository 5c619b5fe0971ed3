/*
 * Callback contract for a video ad. RewardVideoAd's AdEventAdapter calls these from message types,
 * passes errors as AdError2 built from a code, and passes reward details as a map.
 */
package rewardvideo;

import videoerror.AdError2;

import java.util.Map;

public interface AdListener {

    /**
     * 广告展示时调用
     */
    void onADShow();

    /**
     * 广告曝光时调用
     */
    void onADExpose();

    /**
     * 广告点击时调用
     */
    void onADClick();

    /**
     * 广告关闭时调用
     */
    void onADClose();

    /**
     * 广告成功加载时调用
     */
    void onADLoad();

    /**
     * 广告错误回调
     *
     * @param error 错误
     */
    void onError(AdError2 error);

    /**
     * 当广告达到发放激励的条件时调用
     */
    void onReward(Map<String, Object> info);

    /**
     * 视频播放完成回调
     */
    void onVideoComplete();

    /**
     * 视频缓存完成
     */
    void onVideoCached();
}
