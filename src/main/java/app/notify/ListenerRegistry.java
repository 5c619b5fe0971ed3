package app.notify;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.log.LogHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * A process-wide registry that maps string ids to Listener objects and is created once through
 * double-checked locking. registerListener keeps strong references keyed by id, so registering
 * again with the same id replaces the earlier listener. The registry also holds a weak-reference
 * map and a Handler bound to the main looper.
 */
public class ListenerRegistry {
    public interface Listener {
    }

    public final Map<String, Listener> listeners = new HashMap<>();
    public final Map<String, WeakReference<Listener>> weakListeners = new HashMap<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * volatile is what lets the double-checked locking in getInstance publish a fully constructed
     * registry to threads that skip the lock.
     */
    public static volatile ListenerRegistry instance;

    public static ListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (ListenerRegistry.class) {
                if (instance == null) {
                    instance = new ListenerRegistry();
                }
            }
        }
        return instance;
    }

    public void registerListener(String id, Listener listener) {
        // An empty or null id, or a null listener, is logged and dropped instead of being stored.
        if (TextUtils.isEmpty(id) || listener == null) {
            LogHelper.logInfo("registerListener id null or listener null");
        } else {
            listeners.put(id, listener);
        }
    }
}
