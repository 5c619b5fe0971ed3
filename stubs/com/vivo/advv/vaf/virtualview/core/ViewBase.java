// Stand-in for the base view of the template-view renderer (VirtualView-like) shaded into the
// vivo ad SDK (com.vivo.advv). No rendering engine: a view keeps its attributes and, when it has
// a native Android view, passes its visibility on. Attribute keys are the hashes of their names.
// Visibility: 0 invisible, 1 visible, 2 gone.
package com.vivo.advv.vaf.virtualview.core;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import com.vivo.advv.vaf.framework.VafContext;

import java.util.Locale;

/**
 * Keeps only the name, action, actionParam, visibility, gravity and autoDL attributes from a
 * template, and never measures, lays out or draws, unlike the renderer's real base view.
 */
public class ViewBase {
    private static final int KEY_NAME = "name".hashCode();
    private static final int KEY_ACTION = "action".hashCode();
    private static final int KEY_ACTION_PARAM = "actionParam".hashCode();
    private static final int KEY_VISIBILITY = "visibility".hashCode();
    private static final int KEY_GRAVITY = "gravity".hashCode();
    private static final int KEY_AUTO_DL = "autoDL".hashCode();

    public interface IBuilder {
        ViewBase build(VafContext context, ViewCache cache);
    }

    protected VafContext mContext;
    protected ViewCache mViewCache;
    protected String mName;
    protected String mAction;
    protected String mActionParam;
    protected int mVisibility = 1;
    protected int mGravity;
    protected float mScaleFactor = 1.0f;
    protected int mBorderTopLeftRadius;
    protected int mBorderTopRightRadius;
    protected int mBorderBottomLeftRadius;
    protected int mBorderBottomRightRadius;
    protected boolean mAutoDL;
    protected boolean mClickable;
    protected boolean mClick2;
    protected Paint mShaderPaint;
    protected Bitmap mBackgroundImg;

    public ViewBase(VafContext context, ViewCache viewCache) {
        mContext = context;
        mViewCache = viewCache;
    }

    /** The native Android view that shows this view, or null. */
    public View getNativeView() {
        return null;
    }

    /** This view when it has the name; views with children look further. */
    public ViewBase findViewBaseByName(String name) {
        return TextUtils.equals(mName, name) ? this : null;
    }

    public boolean setAttribute(int key, int value) {
        if (key == KEY_VISIBILITY) {
            setVisibility(value);
        } else if (key == KEY_GRAVITY) {
            mGravity = value;
        } else if (key == KEY_AUTO_DL) {
            mAutoDL = value > 0;
        } else {
            return false;
        }
        return true;
    }

    /**
     * Refuses every float attribute, as both setRPAttribute overloads refuse every key, so
     * template sizes and margins are dropped, where the real base view applies such layout values.
     */
    public boolean setAttribute(int key, float value) {
        return false;
    }

    public boolean setAttribute(int key, String value) {
        if (key == KEY_NAME) {
            mName = value;
        } else if (key == KEY_ACTION) {
            mAction = value;
        } else if (key == KEY_ACTION_PARAM) {
            mActionParam = value;
        } else {
            return false;
        }
        return true;
    }

    public boolean setRPAttribute(int key, int value) {
        return false;
    }

    public boolean setRPAttribute(int key, float value) {
        return false;
    }

    /** Called once the attributes are set, with the template's scale. */
    public void onParseValueFinished(float scale) {
        mScaleFactor = scale;
    }

    public void reset() {
    }

    protected int rp2px(double value) {
        return mContext == null ? (int) value : mContext.getViewManager().rp2px(value);
    }

    public boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public void setVisibility(int visibility) {
        mVisibility = visibility;
        View view = getNativeView();
        if (view != null) {
            view.setVisibility(visibility == 1 ? View.VISIBLE : visibility == 0 ? View.INVISIBLE : View.GONE);
        }
    }

    public int getVisibility() {
        return mVisibility;
    }

    public int decideFinalVisibility() {
        return mVisibility;
    }

    public String getAction() {
        return mAction;
    }

    public String getActionParam() {
        return mActionParam;
    }

    public boolean isAutoDL() {
        return mAutoDL;
    }

    public boolean isClickable() {
        return mClickable;
    }

    public boolean isClick2() {
        return mClick2;
    }

    public void setShaderPaint(Paint paint) {
        mShaderPaint = paint;
    }

    public void setBackgroundImg(Bitmap bitmap) {
        mBackgroundImg = bitmap;
        View view = getNativeView();
        if (view != null) {
            view.setBackground(bitmap == null ? null : new BitmapDrawable(view.getResources(), bitmap));
        }
    }
}
