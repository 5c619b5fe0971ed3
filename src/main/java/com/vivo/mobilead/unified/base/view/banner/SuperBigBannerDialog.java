package com.vivo.mobilead.unified.base.view.banner;

import android.content.Context;

/**
 * The app-info panel of a super-big reward banner (70% of the screen's long side).
 */
public class SuperBigBannerDialog extends BannerDialog {
    public SuperBigBannerDialog(Context context) {
        super(context);
    }
}
