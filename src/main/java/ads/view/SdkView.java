/*
 * Wraps a FrameLayout around content that an SdkBridge builds for the scene path. show() creates
 * and attaches that content once, and recycle() only pauses the bridge. release() drops the bridge
 * and the children, and destroy() also detaches the view from its parent. The path doubles as the
 * view's key.
 */
package ads.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wrapper.ZkViewSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * An interactive ad view: an SdkBridge renders the scene at path into it. ViewManager2 keeps it
 * under its path as key.
 */
public class SdkView extends FrameLayout {
    public final Activity activity;
    public final String path;
    /**
     * Holds this view's own copy of the caller's params. The constructor and applyParams merge
     * into it with putAll, so later keys overwrite earlier ones.
     */
    public final HashMap<ZkViewSDK.KEY, Object> params = new HashMap<>();
    public final Map extras;
    public final int type;
    public final ZkViewSDK.ActionCallBack callBack;
    public SdkBridge bridge;
    public View contentView;
    public int state;
    public boolean flag;

    public SdkView(Activity activity, Context context, int resource, String path, HashMap<ZkViewSDK.KEY, Object> params, int type, Map extras, ZkViewSDK.ActionCallBack callBack) {
        super(context);
        this.activity = activity;
        this.path = path;
        if (params != null) {
            this.params.putAll(params);
        }
        this.type = type;
        this.extras = extras;
        this.callBack = callBack;
        bridge = new SdkBridge(context, resource, 0, 0);
    }

    public String getViewKey() {
        return path;
    }

    public void setSize(int width, int height) {
        setLayoutParams(new LayoutParams(width, height));
    }

    public void resize(int width, int height) {
        setSize(width, height);
        requestLayout();
    }

    public void applyParams(HashMap<ZkViewSDK.KEY, Object> params) {
        if (params != null) {
            this.params.putAll(params);
        }
    }

    public void show() {
        // Content is built only on the first show while a bridge exists. After release() the
        // bridge is null, so show() just makes the view visible again.
        if (contentView == null && bridge != null) {
            contentView = bridge.createView(path, null);
            // The parent check keeps addView from throwing IllegalStateException when the built
            // view is already attached elsewhere.
            if (contentView != null && contentView.getParent() == null) {
                addView(contentView);
            }
        }
        setVisibility(VISIBLE);
    }

    public View findView(String id) {
        return findViewWithTag(id);
    }

    public void setState(int state) {
        this.state = state;
    }

    public void refresh() {
        invalidate();
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void recycle() {
        if (bridge != null) {
            bridge.pause();
        }
    }

    public void release() {
        if (bridge != null) {
            bridge.release();
            bridge = null;
        }
        removeAllViews();
        contentView = null;
    }

    /**
     * release() runs before detaching, so the bridge is freed even when the view has no parent.
     */
    public void destroy() {
        release();
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }
}
