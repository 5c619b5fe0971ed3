package event;

import android.view.MotionEvent;
import android.view.View;

import java.util.Map;

/**
 * Hears what an interactive ad scene does: its events, logs, clicks, views, errors, rewards and
 * touches, and its requests to load a sound or vibrate.
 */
public interface AdEventListener {
    void dispatchEvent(String event, int param, String param2);

    void dispatchLog(String key, int param, int param2, Map map);

    void dispatchClick(String key, int param, int param2, int param3, Map map);

    void dispatchView(View view, Map map);

    void notifyReady();

    void loadSound(String path);

    void vibrateShort();

    void dispatchError(String key, int param, int param2, int param3, Map map);

    void dispatchTap(MotionEvent event, int width, int height);

    void dispatchReward(String msg, int param, int param2, int param3, Map map);

    void dispatchTouch(MotionEvent event, int width, int height);

    void dispatchScroll(MotionEvent event1, MotionEvent event2, float scrollX, float scrollY);
}
