/*
 * Starts, pauses, resumes and toggles background music through BaseHelper, gated by a config value
 * and by boolean flags kept in KvStore. initMusic checks the config switch, then after 2.5 seconds
 * looks for the music file in the assets root and, if it is there, starts playback and sets a
 * flag. onPause and onResume read KvStore flags to decide whether to pause or resume, and
 * openMusicSw flips the current play state on the UI thread and stores the new state.
 */
package com.galdavik.utils;

import app.config.UiController;
import app.context.SdkCore;
import app.core.KvStore;
import app.core.Scheduler;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.IOException;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class BackgroundMusicHelper {
    private static final String KEY_PLAY_MUSIC = StringDecoderB.decode(new byte[]{}, 211);
    private static final String KEY_OPEN_MUSIC = StringDecoderB.decode(new byte[]{}, 253);
    private static final String MUSIC_FILE_NAME = StringDecoderB.decode(new byte[]{}, 58);
    /**
     * Static and only ever set to false, so just the first onResume in the process takes the
     * delayed path.
     */
    private static boolean isfirst = true;

    public static void initMusic() {
        // Returns without scheduling anything when the config switch is off or missing.
        if (!openBgMusic()) return;
        // The context and the asset check are read only when the task runs, 2500 ms later, not at
        // call time.
        Scheduler.postDelayed(() -> {
            Context applicationContext = SdkCore.getInstance().getContext();
            if (checkIfBgmExists(applicationContext)) {
                String musicFileName = StringDecoderA.decode(new byte[]{}, 195);
                BaseHelper.getInstance(applicationContext).playBackgroundMusic(musicFileName, true);
                // The flag is written only after playback starts; when the file is absent nothing
                // is played or stored.
                KvStore.putBoolean(StringDecoderA.decode(new byte[]{}, 225), true);
            }
        }, 2500L);
    }

    /**
     * Check if the background music file exists in the "assets" directory.
     *
     * @param context The application context.
     * @return true if the background music file exists, false otherwise.
     */
    private static boolean checkIfBgmExists(Context context) {
        AssetManager assetManager = context.getAssets();
        try {
            // list("") returns only the top-level entries of the assets root, so a file inside a
            // subfolder is not matched.
            String[] files = assetManager.list("");
            for (String file : files) {
                if (file.equals(StringDecoderA.decode(new byte[]{}, 62))) {
                    return true;
                }
            }
        } catch (IOException e) {
            // A listing failure is printed and treated as the file being absent.
            e.printStackTrace();
        }
        return false;
    }

    public static void onPause() {
        // A missing flag defaults to false, so nothing is paused until the flag has been set.
        if (KvStore.getBoolean(StringDecoderB.decode(new byte[]{}, 82), false)) {
            BaseHelper.getInstance(SdkCore.getInstance().getActivity()).pauseBackgroundMusic();
        }
    }

    public static void onResume() {
        if (isfirst) {
            // The flag is read inside the delayed task, so it reflects its value 10 seconds after
            // the first resume, not at call time.
            Scheduler.postDelayed(() -> {
                if (KvStore.getBoolean(StringDecoderA.decode(new byte[]{}, 157), false)) {
                    BaseHelper.getInstance(SdkCore.getInstance().getActivity()).resumeBackgroundMusic();
                }
            }, 10000L);
            // Cleared right after scheduling, before the delayed task has run.
            isfirst = false;
        } else {
            if (KvStore.getBoolean(StringDecoderA.decode(new byte[]{}, 10), false)) {
                BaseHelper.getInstance(SdkCore.getInstance().getActivity()).resumeBackgroundMusic();
            }
        }
    }

    public static boolean openBgMusic() {
        String stringValue = UiController.obtainInstance().getValue(StringDecoderB.decode(new byte[]{}, 176));
        // A null or empty value disables music; otherwise it must equal a decoded word, ignoring
        // case.
        if (TextUtils.isEmpty(stringValue)) return false;
        return stringValue.equalsIgnoreCase(StringDecoderB.decode(new byte[]{}, 39));
    }

    public interface MusicCallback {
        void onMusic(boolean open);
    }

    public static void openMusicSw(MusicCallback callback) {
        final Activity activity = SdkCore.getInstance().getActivity();
        // The callback also runs on the UI thread, and it fires before the music state is changed.
        activity.runOnUiThread(() -> {
            // When paused, the switch turns music on: the callback gets true, playback resumes and
            // true is stored; otherwise it pauses with false in both places.
            if (BaseHelper.getInstance(activity).ismIsPaused()) {
                callback.onMusic(true);
                BaseHelper.getInstance(activity).resumeBackgroundMusic();
                KvStore.putBoolean(StringDecoderB.decode(new byte[]{}, 233), true);
            } else {
                callback.onMusic(false);
                BaseHelper.getInstance(activity).pauseBackgroundMusic();
                KvStore.putBoolean(StringDecoderA.decode(new byte[]{}, 139), false);
            }
        });
    }
}
