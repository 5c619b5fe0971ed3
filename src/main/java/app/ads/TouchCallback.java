package app.ads;

import android.view.MotionEvent;

/**
 * Receives the touches on a reward-video ad.
 */
public interface TouchCallback {
    void dispatchTouch(MotionEvent event);
}
