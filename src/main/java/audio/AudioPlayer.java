package audio;

import android.content.Context;
import android.media.MediaPlayer;

import media.MediaLoader;

/**
 * Stand-in for the interactive ad-scene engine's audio player, which is outside the project.
 * Plays an ad scene's background audio file. A track asked for while the scene is paused is
 * prepared but only starts on resume.
 */
public class AudioPlayer {
    public final Context context;
    public final MediaLoader loader;
    public MediaPlayer player;

    public AudioPlayer(Context context, MediaLoader loader) {
        this.context = context;
        this.loader = loader;
    }

    public void play(String path, String[] args, boolean paused) throws Exception {
        release();
        player = new MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        if (!paused) {
            player.start();
        }
    }

    public void resume() {
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public void stop() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
