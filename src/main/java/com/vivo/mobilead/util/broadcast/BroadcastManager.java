/*
 * Routes one system broadcast action to listeners grouped under string keys. Callers add listeners
 * with addListener, then call ensureReceiver for that key, which registers a single ActionReceiver
 * on the context from AdContextHolder and installs an ActivityTracker callback. Each received
 * intent becomes a BroadcastMessage whose message text selects the key. In the foreground that
 * key's listeners get it at once; in the background the latest message per key is kept in pending
 * and replayed on resume. Removing the last listener or key calls release, which unregisters the
 * receiver, clears both maps and drops the singleton.
 */
package com.vivo.mobilead.util.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.mobilead.activity.ActivityTracker;
import com.vivo.mobilead.manager.AdContextHolder;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import strings.StringDecoderA;
import strings.StringDecoderB;

public class BroadcastManager {
    private static volatile BroadcastManager instance;
    /**
     * Each value is a CopyOnWriteArrayList created in addListener, so dispatch loops can iterate a
     * list while listeners are added or removed.
     */
    private Map<String, List<BroadcastListener>> listeners = new ConcurrentHashMap<>();
    /**
     * Created lazily by the first message that arrives in the background; holds at most one
     * message per key, a later message replacing an earlier one.
     */
    private Map<String, BroadcastMessage> pending;
    /**
     * Works as a registered flag: registerReceiver increments only when the count is not 1, and
     * release decrements only when it is not 0, so starting from 0 the count moves between 0 and
     * 1.
     */
    private final AtomicInteger refCount = new AtomicInteger(0);
    /**
     * Built on the first registration and reused after that; release unregisters it.
     */
    private ActionReceiver receiver;

    /**
     * Forwards each intent whose action matches one constant to a single listener, wrapped as a
     * BroadcastMessage.
     */
    public static class ActionReceiver extends BroadcastReceiver {
        private BroadcastListener listener;

        public ActionReceiver(BroadcastListener broadcastListener) {
            this.listener = broadcastListener;
        }

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                // A null action fails equals, so that intent is dropped along with any intent
                // carrying another action.
                if (StringDecoderA.decode(new byte[]{}, 160).equals(action)) {
                    if (this.listener != null) {
                        this.listener.onMessage(new BroadcastMessage(intent));
                    }
                }
            }
        }
    }

    private BroadcastManager() {
    }

    /**
     * Does nothing unless the count is nonzero, so a second call after teardown is a no-op. The
     * receiver is unregistered only when a context is available. Nulling instance makes the next
     * getInstance build a fresh manager with its own maps, receiver and count.
     */
    private void release() {
        if (this.refCount.get() != 0) {
            this.refCount.decrementAndGet();
            if (!(this.receiver == null || AdContextHolder.getInstance().getContext() == null)) {
                AdContextHolder.getInstance().getContext().unregisterReceiver(this.receiver);
            }
            if (this.pending != null) {
                this.pending.clear();
            }
            instance = null;
            if (this.listeners != null) {
                this.listeners.clear();
            }
        }
    }

    /**
     * Double-checked locking on the volatile field creates exactly one instance even when threads
     * race on first use.
     */
    public static BroadcastManager getInstance() {
        if (instance == null) {
            synchronized (BroadcastManager.class) {
                if (instance == null) {
                    instance = new BroadcastManager();
                }
            }
        }
        return instance;
    }

    /**
     * Empty keys and null listeners are ignored. The first listener for a key creates its list;
     * later ones are appended without a duplicate check, so a listener added twice is notified
     * twice.
     */
    public void addListener(String str, BroadcastListener broadcastListener) {
        if (!TextUtils.isEmpty(str) && broadcastListener != null) {
            if (this.listeners == null) {
                return;
            }
            if (!this.listeners.containsKey(str)) {
                CopyOnWriteArrayList<BroadcastListener> copyOnWriteArrayList = new CopyOnWriteArrayList<>();
                copyOnWriteArrayList.add(broadcastListener);
                this.listeners.put(str, copyOnWriteArrayList);
                return;
            }
            List<BroadcastListener> list = this.listeners.get(str);
            if (list != null) {
                list.add(broadcastListener);
            }
        }
    }

    /**
     * Removes one occurrence of the listener from every key's list that holds it. A list left
     * empty drops its key, which the map's weakly consistent iterator allows during the loop, and
     * an emptied map triggers release.
     */
    public void removeListener(BroadcastListener broadcastListener) {
        if (broadcastListener != null && this.listeners != null && this.listeners.size() > 0) {
            for (Map.Entry<String, List<BroadcastListener>> next : this.listeners.entrySet()) {
                if (next != null) {
                    List<BroadcastListener> list = next.getValue();
                    if (list != null && list.size() > 0) {
                        if (list.contains(broadcastListener)) {
                            list.remove(broadcastListener);
                            if (list.size() == 0) {
                                this.listeners.remove(next.getKey());
                                if (this.listeners.size() == 0) {
                                    release();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops all listeners of the key at once; if no key remains, release tears down the receiver.
     */
    public void removeListeners(String str) {
        if (!TextUtils.isEmpty(str) && this.listeners != null && this.listeners.containsKey(str)) {
            this.listeners.remove(str);
            if (this.listeners.size() == 0) {
                release();
            }
        }
    }

    /**
     * Matches by identity (==), so an equal but distinct listener object gives false.
     */
    public boolean hasListener(String str, BroadcastListener broadcastListener) {
        if (TextUtils.isEmpty(str) || broadcastListener == null) {
            return false;
        }
        if (this.listeners == null) {
            return false;
        }
        List<BroadcastListener> list = this.listeners.get(str);
        if (list == null || list.size() <= 0) {
            return false;
        }
        for (BroadcastListener broadcastListener2 : list) {
            if (broadcastListener2 == broadcastListener) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registers only if at least one listener already exists for the key, so callers add a
     * listener first. Once the count is 1, further calls return without doing anything.
     */
    public void ensureReceiver(String str) {
        if (!TextUtils.isEmpty(str) && this.listeners != null) {
            if (this.listeners.containsKey(str)) {
                registerReceiver();
            }
        }
    }

    private void registerReceiver() {
        // Filter, receiver, context registration and the ActivityTracker callback are all set up
        // in this one pass.
        if (this.refCount.get() != 1) {
            this.refCount.incrementAndGet();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecoderB.decode(new byte[]{}, 99));
            if (this.receiver == null) {
                this.receiver = new ActionReceiver(new BroadcastListener() {
                    @Override
                    public void onMessage(BroadcastMessage message) {
                        // The message text is compared with equals against every key, so only
                        // listeners under exactly that string receive it.
                        if (listeners != null && message != null && !TextUtils.isEmpty(message.getMessage())) {
                            for (Map.Entry<String, List<BroadcastListener>> entry : listeners.entrySet()) {
                                if (entry != null && message.getMessage().equals(entry.getKey())) {
                                    // The foreground check runs per message: in the background the
                                    // message is stored instead of delivered, overwriting any
                                    // pending message with the same text.
                                    if (!ActivityTracker.getInstance().isBackground()) {
                                        List<BroadcastListener> list = entry.getValue();
                                        if (list != null && list.size() > 0) {
                                            for (BroadcastListener listener : list) {
                                                if (listener != null) {
                                                    listener.onMessage(message);
                                                }
                                            }
                                        }
                                    } else {
                                        // Kept until the app returns to the foreground
                                        if (pending == null) {
                                            pending = new ConcurrentHashMap<>();
                                        }
                                        pending.put(message.getMessage(), message);
                                    }
                                }
                            }
                        }
                    }
                });
            }
            Context context = AdContextHolder.getInstance().getContext();
            // With no context nothing is registered, yet the count is already 1, so later
            // ensureReceiver calls return without registering.
            if (context != null) {
                // API 26 and later use the registerReceiver overload that takes a flags argument.
                if (Build.VERSION.SDK_INT >= 26) {
                    context.registerReceiver(this.receiver, intentFilter, 2);
                } else {
                    context.registerReceiver(this.receiver, intentFilter);
                }
            }
            // On each resume, every pending message is delivered to the key's current listeners; a
            // key with no listeners keeps its message until a later resume.
            ActivityTracker.getInstance().setCallback(new ActivityTracker.Callback2() {
                @Override
                public void onResumed() {
                    if (pending != null) {
                        for (Map.Entry<String, BroadcastMessage> entry : pending.entrySet()) {
                            if (entry != null && !TextUtils.isEmpty(entry.getKey()) && listeners != null
                                    && listeners.get(entry.getKey()) != null
                                    && listeners.get(entry.getKey()).size() > 0) {
                                for (BroadcastListener listener : listeners.get(entry.getKey())) {
                                    // The value comes from the iterated entry, so later listeners
                                    // of the same key still receive it after the key is removed
                                    // below.
                                    BroadcastMessage value = entry.getValue();
                                    String key = entry.getKey();
                                    if (listener != null && value != null && !TextUtils.isEmpty(key)) {
                                        // Replays the earlier states before the pending one
                                        int code = value.getCode();
                                        // Example: a pending message with code 3 reaches each
                                        // listener as three calls with codes 1, 2 and 3, all
                                        // carrying the same text. A code outside 1 to 3 is not
                                        // delivered, but its key is still removed from pending.
                                        if (code == 1) {
                                            listener.onMessage(value);
                                        } else if (code == 2) {
                                            listener.onMessage(new BroadcastMessage(1, value.getMessage()));
                                            listener.onMessage(value);
                                        } else if (code == 3) {
                                            listener.onMessage(new BroadcastMessage(1, value.getMessage()));
                                            listener.onMessage(new BroadcastMessage(2, value.getMessage()));
                                            listener.onMessage(value);
                                        }
                                        if (pending != null) {
                                            pending.remove(key);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onPaused() {
                }
            });
        }
    }
}
