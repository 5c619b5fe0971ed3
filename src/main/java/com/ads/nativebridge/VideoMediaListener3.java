/*
 * Receives video playback events for a native express ad and forwards each one to native code. The
 * native code has the NativeExpressAdListener host and the NativeAdImpl callback fields to work
 * with.
 */
package com.ads.nativebridge;

import android.support.util.t8obGCBRSN;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.example.ads.nativead.NativeAdImpl;

public class VideoMediaListener3 implements MediaListener {
    public final NativeAdImpl callback;
    public final NativeExpressAdListener host;

    // Binds the native implementations of this class's methods.
    static {
        t8obGCBRSN.classesInit0(588);
    }

    public VideoMediaListener3(NativeExpressAdListener host, NativeAdImpl callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public native void onVideoStart();

    @Override
    public native void onVideoPlay();

    @Override
    public native void onVideoPause();

    @Override
    public native void onVideoCompletion();

    @Override
    public native void onVideoCached();

    /**
     * The only callback here that carries data: the VivoAdError from the SDK is passed to native
     * code.
     */
    @Override
    public native void onVideoError(VivoAdError vivoAdError);
}
