package com.vivo.mobilead.unified.base.view.floatlayer;

import android.view.View;

/**
 * A float layer was paused, resumed or closed.
 */
public interface FloatLayerListener {
    void onPause(View view);

    void onResume(View view);

    void onClose();
}
