package render;

import android.graphics.Bitmap;

import api.AnimationHost;
import api.RenderTarget;

/**
 * Stand-in for the interactive ad-scene engine's renderer, which is outside the project.
 * The engine that draws an interactive ad scene for its host. It hands out the targets the scene
 * draws into and passes vibration to the host; nothing is drawn here.
 */
public class RenderEngine {
    public AnimationHost host;
    public int width;
    public int height;
    public int flags;
    public boolean stopped;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setHost(AnimationHost host) {
        this.host = host;
    }

    public RenderTarget createTarget(String path, float scale, int type) {
        return stopped ? null : new RenderTarget(path, null);
    }

    public RenderTarget createBitmapTarget(int width, int height, Bitmap.Config config) {
        return stopped ? null : new RenderTarget(null, Bitmap.createBitmap(width, height, config));
    }

    public void vibrate(long millis) {
        if (host != null && !stopped) {
            host.vibrate2(millis);
        }
    }

    public void flush() {
    }

    public void stop() {
        stopped = true;
        host = null;
    }
}
