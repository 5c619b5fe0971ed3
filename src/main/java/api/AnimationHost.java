/*
 * Lists the callbacks a render engine makes into its host app: render targets, audio and
 * vibration, intents, and the touches, clicks, rewards, errors and logs a scene forwards. There
 * are no default methods, so an implementation must handle every call.
 */
package api;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import java.util.Map;

/**
 * What the render engine asks of the app that hosts a scene: targets to draw into, sounds,
 * vibration, intents, and the scene's events passed on to the ad's listener.
 */
public interface AnimationHost {
    void onDataReady(String str, String[] strArr, String str2, String[] strArr2, String str3, String str4, String[] strArr3, String[] strArr4);

    void dispatchEvent(String str, int i, String str2);

    void onTouchDown(MotionEvent motionEvent, int i, int i2);

    void playAudio(String path, String[] args);

    void playSound(String path, float volume, boolean loop, boolean overlap);

    void dispatchLog(String str, int i, int i2, Map map);

    /**
     * Returns the surface for the scene part named by path; RenderTarget keeps that path next to
     * its bitmap.
     */
    RenderTarget createTarget(String path, float scale, int type);

    void dispatchClick(String str, int i, int i2, int i3, Map map);

    void dispatchView(View view, Map map);

    /**
     * Keyed by bitmap width, height and config instead of by a path.
     */
    RenderTarget createBitmapTarget(int width, int height, Bitmap.Config config);

    void notifyReady();

    void vibrate2(long millis);

    void loadSound(String path);

    void vibrateShort();

    void onIdle();

    void flushEngine();

    void dispatchError(String str, int i, int i2, int i3, Map map);

    void dispatchTap(MotionEvent motionEvent, int i, int i2);

    void openIntent(Intent intent);

    void dispatchReward(String str, int i, int i2, int i3, Map map);

    void dispatchTouch(MotionEvent motionEvent, int i, int i2);

    void dispatchScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2);
}
