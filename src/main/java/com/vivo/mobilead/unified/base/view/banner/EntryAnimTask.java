/*
 * Runs an entry animation on the banner image held by starter's animations, and on completion
 * hands over to an EntryAnimListener holding this task. The end value is -80dp in pixels in both
 * cases. On compact screens the animation starts at 0, otherwise at 51dp, and each case targets
 * its own property name. The run takes 1200ms.
 */
package com.vivo.mobilead.unified.base.view.banner;

import android.animation.ObjectAnimator;

import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ScreenUtils;
import com.vivo.mobilead.util.thread.SafeRunnable;

import decoder.StringDecoderB;

class EntryAnimTask extends SafeRunnable {

    final AnimStarter starter;

    public EntryAnimTask(AnimStarter starter) {
        this.starter = starter;
    }

    @Override
    public void safelyRun() {
        ObjectAnimator entryAnim;
        float dy;
        // Negative 80dp in pixels is the end value in both branches.
        float translateDistance = -DensityUtils.dip2px(starter.context, 80f);
        if (ScreenUtils.isCompact(starter.context)) {
            BannerImageView bannerImage = BannerAnimations.getBannerImage(starter.animations);
            float[] values = new float[]{0f, translateDistance};
            // Starts from 0, so the image moves by the full 80dp from its resting value.
            entryAnim = ObjectAnimator.ofFloat(bannerImage, StringDecoderB.decode(new byte[]{}, 253), values);
        } else {
            dy = DensityUtils.dip2px(starter.context, 51f);
            // Starts at 51dp, so the range covered is 131dp in total.
            entryAnim =
                    ObjectAnimator.ofFloat(BannerAnimations.getBannerImage(starter.animations),
                            StringDecoderB.decode(new byte[]{}, 123), dy, translateDistance);
        }
        entryAnim.addListener(new EntryAnimListener(this));
        entryAnim.setDuration(1200);
        entryAnim.start();
    }
}
