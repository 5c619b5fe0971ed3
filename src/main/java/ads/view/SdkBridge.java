/*
 * Links a media loader, a render engine, a streaming audio player and a SoundPool to an
 * AdEventListener by implementing AnimationHost. The constructor builds the loader and engine,
 * sizes the engine (from the screen when no size is given) and registers itself as host;
 * createView stores the listener and creates the view only once. Most dispatch callbacks forward
 * to the listener once one is set. pause, resume, setMuted and release drive the loader, SoundPool
 * and audio player, sharing the paused and muted flags. Many methods swallow every Throwable
 * silently.
 */
package ads.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

import audio.AudioPlayer;
import media.MediaLoader;
import render.RenderEngine;
import event.AdEventListener;
import api.AnimationHost;
import api.RenderTarget;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SdkBridge implements AnimationHost {
    public AudioPlayer audioPlayer;
    public Context context;
    public RenderEngine engine;
    public AdEventListener listener;
    public MediaLoader loader;
    /**
     * Filled by measureScreen; both stay 0 until it runs with a non-null context.
     */
    public int longSide;
    public boolean muted = false;
    /**
     * Set by pause, cleared by resume; passed to each playAudio call and gates resumeAudio.
     */
    public boolean paused;
    public int shortSide;
    public SoundPool soundPool;
    /**
     * Maps a sound path to its SoundPool sample ID; created lazily by loadSound and nulled by
     * release.
     */
    public HashMap<String, Integer> soundIds;
    /**
     * Stream ID from the last SoundPool.play call; 0 means no tracked stream.
     */
    public int streamId;
    public View view;

    /**
     * resource is the loader resource; width and height are the render size. If either is 0, both
     * come from the screen: short side as width, long side as height. For example, a 2340x1080
     * screen gives 1080 and 2340.
     */
    public SdkBridge(Context context, int resource, int width, int height) {
        this.context = context;
        MediaLoader mediaLoader = new MediaLoader(context, this);
        this.loader = mediaLoader;
        mediaLoader.setResource(resource);
        this.engine = new RenderEngine();
        // Fall back to the screen size when no size was given
        if (width == 0 || height == 0) {
            measureScreen();
            width = this.shortSide;
            height = this.longSide;
        }
        // A null context leaves measureScreen without values, so a missing size ends up as 0x0
        // here.
        this.engine.setSize(width, height);
        this.engine.setFlags(0);
        this.engine.setHost(this);
    }

    public void resume() {
        try {
            resumeAudio();
            // paused is cleared after resumeAudio (which acts only while it is set) so later playAudio calls pass false.
            paused = false;
            // Streams paused by SoundPool.autoPause in pause or setMuted come back only through
            // autoResume here.
            loader.resume();
            if (soundPool != null) {
                soundPool.autoResume();
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public void onDataReady(String str, String[] strArr, String str2, String[] strArr2, String str3, String str4, String[] strArr3, String[] strArr4) {
    }

    @Override
    public void dispatchEvent(final String str, final int i, final String str2) {
        // Events without a name are dropped before they reach the listener.
        if (str == null) {
            return;
        }
        try {
            if (listener != null) {
                listener.dispatchEvent(str, i, str2);
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public void onTouchDown(MotionEvent motionEvent, int i, int i2) {
    }

    @Override
    public void playAudio(String path, String[] args) {
        try {
            // The player is created on first use and kept afterwards, including after release.
            if (audioPlayer == null) {
                audioPlayer = new AudioPlayer(context, loader);
            }
            audioPlayer.play(path, args, paused);
        } catch (Throwable th) {
        }
    }

    @Override
    public void playSound(final String path, final float volume, final boolean loop, final boolean overlap) {
        try {
            // While muted, the request is dropped rather than played quietly; it is not queued.
            if (muted) {
                return;
            }
            // A non-overlapping sound stops the previously tracked stream first, so only one such
            // sound plays at a time.
            if (!overlap) {
                if (streamId != 0) {
                    soundPool.stop(streamId);
                    streamId = 0;
                }
            }
            // SoundPool reads loop -1 as repeat forever and 0 as play once.
            int i = loop ? -1 : 0;
            Integer num = soundIds != null ? soundIds.get(path) : null;
            // An unknown path is loaded on demand; after release this also recreates the map and
            // pool.
            if (num == null) {
                loadSound(path);
                num = soundIds.get(path);
            }
            streamId = soundPool.play(num, volume, volume, 0, i, 1.0f);
        } catch (Throwable th) {
        }
    }

    /**
     * The listener is replaced on every call, but the view is built only on the first; later calls
     * return that view whatever path they pass.
     */
    public synchronized View createView(String path, AdEventListener adEventListener) {
        listener = adEventListener;
        if (view == null) {
            view = loader.createView(path, adEventListener);
        }
        return view;
    }

    @Override
    public void dispatchLog(String str, int i, int i2, Map map) {
        if (listener != null) {
            listener.dispatchLog(str, i, i2, map);
        }
    }

    public void pause() {
        try {
            // paused is set before anything else so audio requests made during the rest of pause
            // already see it.
            paused = true;
            loader.pause();
            if (soundPool != null) {
                soundPool.autoPause();
            }
            stopAudio();
        } catch (Throwable th) {
        }
    }

    public void setMuted(boolean mute) {
        try {
            // muted changes only when a loader exists; otherwise the flag keeps its old value.
            if (loader != null) {
                muted = mute;
                loader.setMuted(mute);
                loader.setParam("mute_external", mute ? "1" : "0");
            }
            // Unmuting does not resume SoundPool streams; those wait for resume().
            if (!mute) {
                return;
            }
            if (soundPool != null) {
                soundPool.autoPause();
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public RenderTarget createTarget(String path, float scale, int type) {
        // Returns null once release has cleared the engine.
        if (engine != null) {
            return engine.createTarget(path, scale, type);
        }
        return null;
    }

    @Override
    public void dispatchClick(String str, int i, int i2, int i3, Map map) {
        if (listener != null) {
            listener.dispatchClick(str, i, i2, i3, map);
        }
    }

    @Override
    public void dispatchView(View view, Map map) {
        if (listener != null) {
            listener.dispatchView(view, map);
        }
    }

    @Override
    public RenderTarget createBitmapTarget(int width, int height, Bitmap.Config config) {
        if (engine != null) {
            return engine.createBitmapTarget(width, height, config);
        }
        return null;
    }

    @Override
    public void notifyReady() {
        if (listener != null) {
            listener.notifyReady();
        }
    }

    @Override
    public void vibrate2(long millis) {
        // Vibrates directly through the system Vibrator, unlike vibrateShort, which asks the
        // engine for a fixed 300 ms.
        try {
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(millis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadSound(final String path) {
        try {
            if (soundIds == null) {
                soundIds = new HashMap<>();
            }
            if (soundPool == null) {
                // Up to 10 simultaneous streams on the music stream; sample quality 0 is the
                // SoundPool default.
                soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            }
            // Loading the same path again loads a new sample and overwrites the stored ID.
            soundIds.put(path, soundPool.load(path, 1));
        } catch (Throwable th) {
        }
    }

    @Override
    public void vibrateShort() {
        engine.vibrate(300L);
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void flushEngine() {
        if (engine == null) {
            return;
        }
        engine.flush();
    }

    /**
     * A Throwable at any step silently skips the steps after it. Nulling engine makes
     * createTarget, createBitmapTarget and flushEngine return null or do nothing afterwards.
     */
    public void release() {
        try {
            loader.release();
            if (engine != null) {
                engine.stop();
                engine = null;
            }
            if (soundPool != null) {
                soundPool.release();
                soundPool = null;
            }
            if (soundIds != null) {
                soundIds.clear();
                soundIds = null;
            }
            stopAudio();
            if (audioPlayer != null) {
                audioPlayer.release();
            }
            view = null;
        } catch (Throwable th) {
        }
    }

    @Override
    public void dispatchError(String str, int i, int i2, int i3, Map map) {
        if (listener != null) {
            listener.dispatchError(str, i, i2, i3, map);
        }
    }

    /**
     * The result is used by the constructor to pick a default render size.
     */
    public final void measureScreen() {
        if (context == null) {
            return;
        }
        Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        int i = displayMetrics.widthPixels;
        int i2 = displayMetrics.heightPixels;
        try {
            Point point = new Point();
            // getRealSize is called by reflection and includes system bars; if the call fails, the
            // DisplayMetrics size, which may leave them out, is kept. Example: real size 1080x2340
            // swaps to longSide 2340 and shortSide 1080.
            Display.class.getMethod("getRealSize", Point.class).invoke(defaultDisplay, point);
            i = point.x;
            i2 = point.y;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Make i the longer and i2 the shorter side
        if (i <= i2) {
            int i3 = i;
            i = i2;
            i2 = i3;
        }
        shortSide = i2;
        longSide = i;
    }

    public MediaLoader getLoader() {
        return loader;
    }

    public final void stopAudio() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    @Override
    public void dispatchTap(MotionEvent motionEvent, int i, int i2) {
        if (listener != null) {
            listener.dispatchTap(motionEvent, i, i2);
        }
    }

    @Override
    public void openIntent(Intent intent) {
        try {
            // Any exception from starting the activity, such as no matching activity, is
            // swallowed.
            context.startActivity(intent);
        } catch (Throwable th) {
        }
    }

    @Override
    public void dispatchReward(String str, int i, int i2, int i3, Map map) {
        if (listener != null) {
            listener.dispatchReward(str, i, i2, i3, map);
        }
    }

    @Override
    public void dispatchTouch(MotionEvent motionEvent, int i, int i2) {
        if (listener != null) {
            listener.dispatchTouch(motionEvent, i, i2);
        }
    }

    public final void resumeAudio() {
        // Acts only while paused, which is why resume calls it before clearing the flag.
        if (paused && audioPlayer != null) {
            audioPlayer.resume();
        }
    }

    @Override
    public void dispatchScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        if (listener != null) {
            listener.dispatchScroll(motionEvent, motionEvent2, f, f2);
        }
    }
}
