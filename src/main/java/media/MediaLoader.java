package media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import api.AnimationHost;
import event.AdEventListener;

/**
 * Stand-in for the interactive ad-scene engine's scene loader, which is outside the project.
 * Loads an interactive ad scene from a resource folder for its host and builds the view that
 * shows it. Scene values are read back with getValue; a value that is missing or not a number is
 * 0.
 */
public class MediaLoader {
    public final Context context;
    public final AnimationHost host;
    public final Map<String, String> params = new HashMap<>();
    public int resource;
    public boolean paused;
    public boolean muted;
    public AdEventListener listener;
    public View view;

    public MediaLoader(Context context, AnimationHost host) {
        this.context = context;
        this.host = host;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public View createView(String path, AdEventListener listener) {
        this.listener = listener;
        if (view == null) {
            view = new FrameLayout(context);
            view.setTag(path);
        }
        return view;
    }

    public void setParam(String key, String value) {
        params.put(key, value);
    }

    public float getValue(String key) {
        try {
            return Float.parseFloat(params.get(key));
        } catch (Exception e) {
            return 0f;
        }
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void release() {
        view = null;
        listener = null;
    }
}
