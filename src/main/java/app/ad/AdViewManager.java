/*
 * Keeps a process-wide map from a view's identity hash to an AdViewHolder and resolves a view's
 * text through a binding built from that holder. register stores a holder and may set text on it.
 * resolveText picks a ViewBinding (modes 1 and 2) or a StringBinding (mode 4), calls build,
 * reports an empty result with a stage code, and hands the text to AdReporter.reportApkSource.
 * unregister releases the holder and then removes it. The map is a ConcurrentHashMap, so lookups
 * and registrations from different threads can run concurrently.
 */
package app.ad;

import app.event.AdEventListener;

import app.binding.AdViewBinding;
import app.binding.StringBinding;
import app.binding.ViewBinding;

import android.text.TextUtils;
import android.view.View;

import com.qq.e.comm.plugin.m0.f;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.holder.AdViewHolder;

import app.model.AdModel;

public class AdViewManager {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile AdViewManager instance;
    public final Map<Integer, AdViewHolder> holders = new ConcurrentHashMap<>();


    public static AdViewManager getInstance() {
        if (AdViewManager.instance == null) {
            synchronized (AdViewManager.class) {
                if (AdViewManager.instance == null) {
                    AdViewManager.instance = new AdViewManager();
                }
            }
        }
        return AdViewManager.instance;
    }

    public AdViewManager() {
        f.Oo0o0O0();
    }

    public AdViewManager registerWithText(View view, AdModel ad, String text) {
        // A null view or ad is reported as a bind failure, and nothing is stored.
        if (view == null || ad == null) {
            AdReporter.reportBindFailure(ad);
            return this;
        }
        // Registering the same view again replaces the earlier holder under the same key without
        // calling release on it.
        int key = viewKey(view);
        AdViewHolder holder = new AdViewHolder(key, view, ad);
        holders.put(key, holder);
        if (!TextUtils.isEmpty(text)) {
            holder.setText(text);
        }
        AdReporter.reportBackgroundAttach(view, ad);
        return this;
    }

    public AdViewManager register(View view, AdModel ad) {
        return registerWithText(view, ad, null);
    }

    public void unregister(View view) {
        if (view == null) {
            return;
        }
        int key = viewKey(view);
        AdViewHolder holder = holders.get(key);
        if (holder != null) {
            // Release runs first, so the entry leaves the map only if release returns without
            // throwing.
            holder.release(key);
            holders.remove(key);
        }
    }

    public String getText(View view) {
        return resolveText(view, null, 2);
    }

    public final String resolveText(View view, String anotherText, int renderMode) {
        long start = System.currentTimeMillis();
        AdViewBinding binding = createBinding(view, anotherText, renderMode);
        String text = binding != null ? binding.build(renderMode) : "";
        if (TextUtils.isEmpty(text)) {
            // The stage code says why the text is empty: 1 means no view, 2 means no binding (an
            // unregistered view, or a mode other than 1, 2 or 4), and 3 means the binding built
            // empty text. For example, mode 4 with a null view still builds a StringBinding, yet
            // an empty result reports stage 1.
            int stage;
            if (view == null) {
                stage = 1;
            } else if (binding == null) {
                stage = 2;
            } else {
                stage = 3;
            }
            AdReporter.reportStatus(renderMode, stage);
        }
        if (view != null) {
            AdReporter.reportApkSource(view.getContext(), text);
        }
        return text;
    }

    public final AdViewBinding createBinding(View view, String anotherText, int mode) {
        // Modes 1 and 2 need a registered view, and mode 4 wraps anotherText without looking at
        // the view. Every other mode yields null.
        if (mode == 1 || mode == 2) {
            if (view == null) {
                return null;
            }
            int key = viewKey(view);
            AdViewHolder holder = holders.get(key);
            if (holder != null) {
                return new ViewBinding(holder, view);
            }
        } else if (mode == 4) {
            return new StringBinding(anotherText);
        }
        return null;
    }

    public AdViewHolder findHolder(View view) {
        if (view == null) {
            return null;
        }
        int key = viewKey(view);
        AdViewHolder holder = holders.get(key);
        if (holder == null) {
            // The payload stores the view's toString under "msg" to identify which view was
            // missing.
            AdEventListener listener = new AdEventListener();
            listener.put("msg", view.toString());
            AdReporter.reportUnregistered(listener);
        }
        return holder;
    }

    /**
     * Identity hashes ignore any hashCode override on a view. Two live views can still share a
     * key, and then the later registration replaces the earlier one.
     */
    public static int viewKey(View view) {
        return System.identityHashCode(view);
    }
}
