package com.vivo.mobilead.unified.base.view.banner;

import android.content.Context;

/**
 * What a banner's entry animation (EntryAnimTask) runs on, and whether it has ended.
 */
public class AnimStarter {
    final Context context;
    final BannerAnimations animations;
    boolean entryFinished;

    public AnimStarter(Context context, BannerAnimations animations) {
        this.context = context;
        this.animations = animations;
    }
}
