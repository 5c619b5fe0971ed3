/*
 * Plays one background music track from the app's assets through a single shared MediaPlayer, and
 * pauses and resumes it. getInstance hands out one process-wide instance. playBackgroundMusic
 * releases any earlier player before building a new one. The pause flag it resets is what
 * resumeBackgroundMusic checks before restarting playback.
 */
package com.galdavik.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * 背景音乐播放：播放 assets 中的音乐文件，可暂停、恢复
 */
public class BaseHelper {
    private static final String TAG = "BaseHelper";
    private static BaseHelper sInstance;

    private final Context mContext;
    private MediaPlayer mBackgroundMediaPlayer;
    private boolean mIsPaused;

    private BaseHelper(Context context) {
        // Keeps the application context, so the singleton does not hold on to whichever activity
        // called getInstance first.
        mContext = context.getApplicationContext();
    }

    public static synchronized BaseHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BaseHelper(context);
        }
        return sInstance;
    }

    public void playBackgroundMusic(String path, boolean isLoop) {
        // Only one player exists at a time. The old one is released even when the new path then
        // fails to open, which leaves no music playing.
        if (mBackgroundMediaPlayer != null) {
            mBackgroundMediaPlayer.release();
            mBackgroundMediaPlayer = null;
        }
        MediaPlayer player = null;
        AssetFileDescriptor fd = null;
        try {
            player = new MediaPlayer();
            fd = mContext.getAssets().openFd(path);
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            fd = null;
            player.setLooping(isLoop);
            player.prepare();
            player.start();
            mBackgroundMediaPlayer = player;
            mIsPaused = false;
        } catch (Exception e) {
            Log.e(TAG, "playBackgroundMusic: " + e.getMessage());
            // On any failure the half-built player and the descriptor are closed here. The field
            // stays null and mIsPaused keeps its old value.
            if (player != null) {
                player.release();
            }
            if (fd != null) {
                try {
                    fd.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public void pauseBackgroundMusic() {
        if (mBackgroundMediaPlayer != null && mBackgroundMediaPlayer.isPlaying()) {
            mBackgroundMediaPlayer.pause();
        }
        mIsPaused = true;
    }

    public void resumeBackgroundMusic() {
        if (mBackgroundMediaPlayer != null && mIsPaused) {
            mBackgroundMediaPlayer.start();
        }
        mIsPaused = false;
    }

    public boolean ismIsPaused() {
        return mIsPaused;
    }
}
