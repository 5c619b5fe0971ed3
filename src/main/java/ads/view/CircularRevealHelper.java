/*
 * Plays circular-reveal animations on views and uses them to put an ad overlay over an activity's
 * decor view. showOverlay builds a FloatingAdView and a completion runnable, then either wires the
 * reveal to a CloseButtonView's close action (animate mode) or moves the SdkView onto the decor
 * view and reveals it right away. startReveal passes the options' label to revealCircular as the
 * reveal geometry; revealCircular parses it, runs the animation, then hides the view and runs the
 * callback. A lazily created static instance is shared through getInstance, and every entry point
 * catches Throwable and prints it instead of throwing.
 */
package ads.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

public class CircularRevealHelper {
    /**
     * Written only by getInstance, which creates it on first use without locking.
     */
    public static CircularRevealHelper instance;
    /**
     * Compared with ViewOptions.mode in showOverlay; these are not final, so reassigning them
     * changes which branch showOverlay takes.
     */
    public static int MODE_DEFAULT = 0;
    public static int MODE_ANIMATE = 1;

    /**
     * In this file, label and scale set the reveal geometry, text is handed to the overlay views,
     * and mode picks the showOverlay branch.
     */
    public static class ViewOptions {
        public String label;
        /**
         * Multiplies every pixel value parsed from label; the default 1 leaves them as written.
         */
        public float scale = 1;
        public String text;
        public int mode;
        public int timeout;
        public boolean closable = false;
        public boolean autoClose = false;
        public boolean cancelable = false;
        public boolean transparent = false;
    }

    public static CircularRevealHelper getInstance() {
        if (instance == null) {
            instance = new CircularRevealHelper();
        }
        return instance;
    }

    /**
     * Reads only label and scale from options; any failure, including a null options, is printed
     * rather than thrown.
     */
    public void startReveal(View view, ViewOptions options, Runnable callback) {
        try {
            this.revealCircular(view, options.label, options.scale, callback);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    // str is "centerX,centerY,startRadius,endRadius,duration"; values that fail to parse keep their defaults
    public final void revealCircular(final View view, String str, float scale, final Runnable onEnd) {
        try {
            // Defaults apply when label is empty or does not have exactly five fields: a circle of
            // radius 2500 centred on the view's top-left corner shrinks to radius 0 over one
            // second.
            int startRadius = 2500;
            int duration = 1000;
            int centerX = 0;
            int centerY = 0;
            int endRadius = 0;
            String[] split;
            if (!(TextUtils.isEmpty(str) || (split = str.split(",")) == null || split.length != 5)) {
                // Fields are parsed in order, so if one fails, the fields before it keep their
                // parsed values and the rest keep their defaults.
                try {
                    // Adding 0.5 before the int cast rounds to nearest. Example: label
                    // "100,200,0,800,500" with scale 1.5 gives centre (150, 300), radii 0 to 1200,
                    // and duration 500.
                    centerX = (int) ((float) Integer.parseInt(split[0]) * scale + 0.5f);
                    centerY = (int) ((float) Integer.parseInt(split[1]) * scale + 0.5f);
                    startRadius = (int) ((float) Integer.parseInt(split[2]) * scale + 0.5f);
                    endRadius = (int) ((float) Integer.parseInt(split[3]) * scale + 0.5f);
                    // Duration is in milliseconds and is not scaled.
                    duration = Integer.parseInt(split[4]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
            createCircularReveal.setInterpolator(new AccelerateDecelerateInterpolator());
            createCircularReveal.setDuration((long) duration);
            createCircularReveal.setStartDelay(0);
            // 0 is View.VISIBLE; the view has to be visible for the reveal to be seen.
            view.setVisibility(0);
            createCircularReveal.start();
            // Whatever the radii, the view ends INVISIBLE, so even an expanding reveal leaves it
            // hidden before onEnd runs.
            createCircularReveal.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    try {
                        view.setVisibility(View.INVISIBLE);
                        if (onEnd != null) {
                            onEnd.run();
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            });
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * The FloatingAdView is built up front in both branches, but it is shown only when run
     * executes after a reveal ends.
     */
    public void showOverlay(final SdkView osdkView, Context context, Activity activity, final ViewOptions options) {
        try {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            final FloatingAdView floatingAdView = new FloatingAdView(context, decorView, options.text);
            // Completion step for both branches; the SdkView is destroyed only in default mode, so
            // in animate mode it stays alive.
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    if (floatingAdView != null) {
                        floatingAdView.show();
                    }
                    if (options.mode == CircularRevealHelper.MODE_DEFAULT && osdkView != null) {
                        osdkView.destroy();
                    }
                }
            };
            // Animate mode reveals the close button, not the SdkView, and only when its close
            // action fires; the early return keeps the SdkView off the decor view.
            if (options.mode == CircularRevealHelper.MODE_ANIMATE) {
                final CloseButtonView closeButtonView = new CloseButtonView(context, decorView, options.text);
                closeButtonView.setCloseAction(new Runnable() {
                    @Override
                    public void run() {
                        CircularRevealHelper.this.startReveal(closeButtonView, options, run);
                    }
                });
                closeButtonView.reload();
                return;
            }
            // With a null SdkView in default mode, no reveal starts, so run never executes and the
            // floating view is never shown.
            if (osdkView != null) {
                // The SdkView is detached from any current parent first, because addView throws
                // IllegalStateException for a child that already has a parent.
                ViewGroup parent = (ViewGroup) osdkView.getParent();
                if (parent != null) {
                    parent.removeView(osdkView);
                }
                decorView.addView(osdkView);
                startReveal(osdkView, options, run);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
