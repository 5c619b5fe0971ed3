/*
 * Builds one full-size float layer with a top-right close button and turns touches on it into ad
 * clicks. Each gesture records its down point and time, and on release the movement is measured;
 * whether it counts as a click depends on mode, and a click goes to ClickReporter and then to the
 * AdClickListener. The close button only forwards to the FloatLayerListener, and release()
 * detaches the layout and drops it.
 */
package com.vivo.mobilead.unified.base.view.floatlayer;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.FloatLayerConfig;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.unified.base.callback.AdClickListener;
import com.vivo.mobilead.unified.base.view.bridge.FloatLayerBridge;
import com.vivo.mobilead.util.ClickReporter;

/**
 * One float layer over an ad: a full-size layer with a close button. A tap on the layer (mode 0)
 * or a swipe across it (other modes) is an ad click; the close button closes it. The last swipe's
 * angle, distance and speed are kept for the click report.
 */
public class FloatLayerMotion {
    private final AdClickListener callback;
    private final FloatLayerConfig config;
    private RelativeLayout layout;
    private FloatLayerListener listener;
    /**
     * 0 makes a tap the click; any other value, including the default 1, makes a swipe the click.
     */
    private int mode = 1;
    /**
     * When false, touches are still consumed and measured, but no click is sent.
     */
    private boolean enabled = true;
    private float downX;
    private float downY;
    private long downTime;
    /**
     * angle, distance and speed describe the latest release and stay until the next release
     * overwrites them.
     */
    private double angle;
    private double distance;
    private double speed;

    public FloatLayerMotion(Context context, AdModel adModel, int orientation, AdClickListener callback,
                            FloatLayerConfig config, FloatLayerBridge bridge) {
        this.callback = callback;
        this.config = config;
        layout = new RelativeLayout(context);
        layout.setClickable(true);
        // The listener consumes every event, starting with ACTION_DOWN, so the layer receives the
        // rest of the gesture and touches do not reach views underneath.
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onLayerTouch(v, event);
            }
        });
        TextView close = new TextView(context);
        close.setText("\u00d7");
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on the close button does nothing.
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layout.addView(close, closeParams);
    }

    private boolean onLayerTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downTime = event.getEventTime();
                return true;
            case MotionEvent.ACTION_UP:
                // Worked example: down at (100,100) and up at (130,140) 250 ms later gives dx 30,
                // dy 40, distance 50, angle atan2(-40,30), about -53 degrees, and speed 0.2 px per
                // ms; dy is negated because screen y grows downward, so an upward swipe has a
                // positive angle.
                double dx = event.getX() - downX;
                double dy = event.getY() - downY;
                distance = Math.hypot(dx, dy);
                angle = Math.toDegrees(Math.atan2(-dy, dx));
                // At least 1 ms, so an up with the same event time as its down cannot divide by
                // zero.
                long time = Math.max(1, event.getEventTime() - downTime);
                speed = distance / time;
                // More than 20 px of travel is a swipe: the 50 px above clicks only when mode is
                // not 0, while 20 px or less clicks only in mode 0.
                boolean swipe = distance > 20;
                if (enabled && callback != null && (mode == 0 ? !swipe : swipe)) {
                    // The click carries the raw screen point, the point within the layer, the
                    // click mode that matches the current mode, and the measured distance.
                    AdExposureConfig clickConfig = AdExposureConfig.create((int) event.getRawX(), (int) event.getRawY(),
                            (int) event.getX(), (int) event.getY(), false, mode == 0 ? ClickMode.CLICK : ClickMode.SLIDE)
                            .setDistance(distance);
                    ClickReporter.report(v, clickConfig);
                    callback.onClick(v, clickConfig);
                }
                return true;
            default:
                return true;
        }
    }

    public void setListener(FloatLayerListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public RelativeLayout getLayout() {
        return layout;
    }

    /**
     * After release, layout is null, so getLayout returns null and the layer cannot be shown
     * again; a layout not attached to a ViewGroup is simply dropped.
     */
    public void release() {
        if (layout != null && layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        layout = null;
    }

    public double getAngle() {
        return angle;
    }

    public double getDistance() {
        return distance;
    }

    public double getSpeed() {
        return speed;
    }
}
