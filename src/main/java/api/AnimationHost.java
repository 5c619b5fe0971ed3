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

    void playAudio(String str, String[] strArr);

    void playSound(String str, float f, boolean z, boolean z2);

    void dispatchLog(String str, int i, int i2, Map map);

    RenderTarget createTarget(String str, float f, int i);

    void dispatchClick(String str, int i, int i2, int i3, Map map);

    void dispatchView(View view, Map map);

    RenderTarget createBitmapTarget(int i, int i2, Bitmap.Config config);

    void notifyReady();

    void vibrate2(long j);

    void loadSound(String str);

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
