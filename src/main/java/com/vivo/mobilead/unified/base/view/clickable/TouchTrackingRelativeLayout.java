/*
 * A RelativeLayout that logs its own gestures in a TouchInfo and answers ClickStatusCallback from
 * it. onTouchEvent records the start point on ACTION_DOWN. On ACTION_UP it records the end point
 * with a touched flag and the current time, and on ACTION_CANCEL only the flag and time. The
 * getters read these values back.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.nnative.viewcallback.S8View;

import decoder.StringDecoderA;

public class TouchTrackingRelativeLayout extends RelativeLayout implements S8View, ClickStatusCallback {

    private String tag = StringDecoderA.decode(new byte[]{}, 206);
    private String label = StringDecoderA.decode(new byte[]{}, 248);
    private String note = StringDecoderA.decode(new byte[]{}, 253);
    private final TouchInfo touchInfo = new TouchInfo();

    public TouchTrackingRelativeLayout(Context context) {
        // The shorter constructors chain down with a null AttributeSet and style 0.
        this(context, null);
    }

    public TouchTrackingRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchTrackingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This runs only for events that reach this layout's own onTouchEvent, that is, ones no
        // child consumed. Moves are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchInfo.setStartCoordinate(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                touchInfo.setEndCoordinate(event.getX(), event.getY());
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_CANCEL:
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public long getTouchTime() {
        // The getters read touchInfo directly, so they reflect the last recorded event.
        return touchInfo.getTouchTime();
    }

    @Override
    public boolean isClicked() {
        return touchInfo.isClick();
    }

    @Override
    public boolean isTouchable() {
        return touchInfo.isTouch();
    }
}
