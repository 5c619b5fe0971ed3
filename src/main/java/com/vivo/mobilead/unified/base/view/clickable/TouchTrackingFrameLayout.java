/*
 * A FrameLayout that records its own touch gestures in a TouchInfo and answers ClickStatusCallback
 * queries from it. onTouchEvent stores the start point on ACTION_DOWN. On ACTION_UP it stores the
 * end point plus a touched flag and timestamp, and on ACTION_CANCEL only the flag and timestamp.
 * The three getters read those values back.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.nnative.viewcallback.S8View;
import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.unified.base.annotation.Nullable;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class TouchTrackingFrameLayout extends FrameLayout implements S8View, ClickStatusCallback {

    private String tag = StringDecoderA.decode(new byte[]{}, 162);
    private String label = StringDecoderA.decode(new byte[]{}, 229);
    private String note = StringDecoderB.decode(new byte[]{121}, 76);
    /**
     * There is one TouchInfo per view, shared by onTouchEvent and the getters.
     */
    private final TouchInfo touchInfo = new TouchInfo();

    public TouchTrackingFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public TouchTrackingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchTrackingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only events that no child consumed reach this method. Other actions, such as
        // ACTION_MOVE, leave touchInfo unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchInfo.setStartCoordinate(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                touchInfo.setEndCoordinate(event.getX(), event.getY());
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture still counts as touched and gets a time, but no end point is
                // stored.
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
        }

        // The parent's result is returned unchanged, so the tracking only observes and does not
        // alter how the event is handled.
        return super.onTouchEvent(event);
    }

    @Override
    public long getTouchTime() {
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
