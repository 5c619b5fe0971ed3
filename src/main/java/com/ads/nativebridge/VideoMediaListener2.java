package com.ads.nativebridge;

import android.support.util.t8obGCBRSN;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.adsdk.nativebridge.AdRequest;

public class VideoMediaListener2 implements MediaListener {

    public final RewardVideoHolder holder;
    public final AdRequest callback;

    static {
        t8obGCBRSN.classesInit0(526);
    }


    public VideoMediaListener2(RewardVideoHolder rewardVideoHolder, AdRequest adRequest) {
        holder = rewardVideoHolder;
        callback = adRequest;
    }


    @Override
    public native void onVideoCached();


    @Override
    public native void onVideoCompletion();


    @Override
    public native void onVideoError(VivoAdError vivoAdError);


    @Override
    public native void onVideoPause();


    @Override
    public native void onVideoPlay();


    @Override
    public native void onVideoStart();
}
