/*
 * A RelativeLayout subclass that holds two circular progress images, a level label, three icons
 * and a circular bonus frame, with its setup, measuring, detaching and animation supplied by
 * native methods. All three constructors chain into the three-argument one, which calls the native
 * setup method once the base class is built. The private native helpers take a progress image or
 * view, a duration and from/to values, and they either run an animation or return an AnimatorSet.
 * The animators list is typed to hold such sets.
 */
package com.dalvirio;

import android.animation.AnimatorSet;
import android.content.Context;
import android.support.util.t8obGCBRSN;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BadgeLayout  extends RelativeLayout {

    private CircleImageView progressBar;

    private CircleImageView progressBarSecond;

    private TextView levelLabel;

    private ImageView iconLeft;

    private ImageView crownIcon;

    private ImageView starIcon;

    private CircleImageView bonusFrame;

    private int targetProgress;

    private int currentLevel;

    private boolean isAnimating;

    /**
     * Field initializers run after super() returns and before the constructor body, so the native
     * setup call already sees this list as empty rather than null.
     */
    private List<AnimatorSet> animators = new ArrayList<>();

    static {
        t8obGCBRSN.classes2Init0(133);
    }

    public BadgeLayout(Context context) {
        // Passes null attributes, so a layout built in code gets no XML attribute values.
        this(context,null);
    }

    public BadgeLayout(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so no default style attribute is looked up.
        this(context, attrs,0);
    }

    public BadgeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs only after the base RelativeLayout is built, so the setup can use the view's
        // context.
        ooOOOO0();
    }

    private native void ooOOOO0();

    @Override
    public native void onDetachedFromWindow();

    @Override
    public native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    public native void O0o0Oo0(int level);


    public native TextView Oo0o0O0();


    public native void OooOo0(int progress);


    private native void o0O0o0oo(CircleImageView progress, int fromProgress, int toProgress);


    private native AnimatorSet oOOo0O0(CircleImageView progress, long duration, int fromProgress, int toProgress);


    private native void OooOO(ImageView iconLeft, long duration, int fromLevel, int toLevel);


    private native void OOoo0o(int fromLevel, int toLevel);


    private native AnimatorSet ooO0O(View v, long duration, int toLevel);

}
