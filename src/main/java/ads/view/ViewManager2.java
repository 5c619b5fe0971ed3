/*
 * Creates SdkView instances for an activity, keeps them in a map by view key, and forwards
 * lifecycle and configuration calls to them. setContext must supply a context first; clearAll
 * destroys every registered view and clears the context, after which both create methods return
 * null. createViewAsync constructs the view at once but sizes, registers and shows it later on the
 * main thread, while createViewSync does everything on the caller. The forwarding methods skip
 * views that are not SdkView and print any Throwable.
 */
package ads.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.wrapper.ZkViewSDK;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ViewManager2 {
    public Context context;
    /**
     * Keyed by getViewKey; a second view with the same key replaces the first entry.
     */
    public HashMap<String, SdkView> views = new HashMap<>();

    /**
     * Lets the posted runnable read the context when it runs rather than when it was posted.
     */
    public static Context getContext(ViewManager2 self) {
        return self.context;
    }

    /**
     * Returns the view before it is sized or registered. If clearAll runs before the posted step,
     * that step sees a null context and the view is never registered or shown.
     */
    public View createViewAsync(final Activity activity, final String path, final int width, final int height, final boolean show, final HashMap<ZkViewSDK.KEY, Object> params, final ZkViewSDK.ActionCallBack actionCallBack, final int type, final Map extras, final int resource) {
        Context context = this.context;
        if (context == null) {
            return null;
        }
        final SdkView view = new ActivityView(activity, context, resource, path, params, type, extras, actionCallBack);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (view == null || ViewManager2.getContext(ViewManager2.this) == null) {
                        return;
                    }
                    view.setSize(width, height);
                    // Takes the same lock as the synchronized methods, so registration cannot
                    // interleave with clearAll or destroyView.
                    synchronized (ViewManager2.this) {
                        if (ViewManager2.this.views != null) {
                            ViewManager2.this.views.put(view.getViewKey(), view);
                        }
                    }
                    // show decides whether the view is shown right after creation; otherwise showView
                    // must be called.
                    if (show) {
                        view.show();
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        });
        return view;
    }

    public synchronized void setContext(Context context) {
        this.context = context;
    }

    public synchronized void showView(View view) {
        try {
            if (view != null) {
                if (view instanceof SdkView) {
                    ((SdkView) view).show();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * A view missing from the map is still released; only registered keys are removed.
     */
    public synchronized void destroyView(View view) {
        try {
            if (view != null) {
                if (view instanceof SdkView) {
                    ((SdkView) view).release();
                    if (this.views != null && this.views.containsKey(((SdkView) view).getViewKey())) {
                        this.views.remove(((SdkView) view).getViewKey());
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public void applyParams(View view, HashMap<ZkViewSDK.KEY, Object> params) {
        try {
            if (view != null) {
                if (view instanceof SdkView) {
                    ((SdkView) view).applyParams(params);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public void resizeView(View view, int width, int height) {
        try {
            if (view != null) {
                if (view instanceof SdkView) {
                    ((SdkView) view).resize(width, height);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Returns null for a null or non-SdkView view, or when the lookup throws.
     */
    public View findView(View adView, String id) {
        try {
            if (adView != null) {
                if (adView instanceof SdkView) {
                    return ((SdkView) adView).findView(id);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike destroyView, the view stays in the map.
     */
    public synchronized void recycleView(View view) {
        try {
            if (view != null) {
                if (view instanceof SdkView) {
                    ((SdkView) view).recycle();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Uses destroy rather than the release call made by destroyView, then drops every entry and
     * the context.
     */
    public synchronized void clearAll() {
        try {
            if (this.views != null) {
                Iterator<SdkView> it = this.views.values().iterator();
                while (it.hasNext()) {
                    it.next().destroy();
                }
                this.views.clear();
            }
            this.context = null;
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * refresh runs right after setState so the new state is applied at once.
     */
    public void setViewState(View view, int state) {
        try {
            if (view != null) {
                if (view instanceof SdkView) {
                    ((SdkView) view).setState(state);
                    ((SdkView) view).refresh();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Same steps as createViewAsync, but all on the calling thread, so the returned view is
     * already sized, registered and, when show is true, shown.
     */
    public View createViewSync(Activity activity, String path, int width, int height, boolean show, HashMap<ZkViewSDK.KEY, Object> params, ZkViewSDK.ActionCallBack actionCallBack, int type, Map extras, int resource) {
        if (this.context == null) {
            return null;
        }
        // Builds a plain SdkView, whereas createViewAsync builds an ActivityView.
        SdkView view = new SdkView(activity, this.context, resource, path, params, type, extras, actionCallBack);
        view.setSize(width, height);
        synchronized (this) {
            if (this.views != null) {
                this.views.put(view.getViewKey(), view);
            }
        }
        if (show) {
            view.show();
        }
        return view;
    }

    public void setViewFlag(View view, boolean flag) {
        try {
            if (view != null) {
                if (view instanceof SdkView) {
                    ((SdkView) view).setFlag(flag);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
