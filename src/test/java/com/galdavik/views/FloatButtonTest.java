/*
 * Drives touch events into FloatButton's image view. It checks that the image dims to half alpha
 * while pressed and returns to full alpha on release. It also checks that the click listener fires
 * with the image as the view when the finger barely moves.
 */
package com.galdavik.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FloatButtonTest {

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and the event time are both the current uptime, and the meta state is 0.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void tapWithoutMovingClicksAndDimsWhilePressed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatButton button = new FloatButton(activity, android.R.layout.activity_list_item, android.R.id.icon);
        List<View> clicked = new ArrayList<>();
        button.setOnClickListener(clicked::add);
        ImageView image = button.getmImageView();

        image.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 20, 20));
        assertEquals(0.5f, image.getAlpha(), 0f);
        // A move of 5 by 4 pixels from the down point still counts as a tap, so the release below
        // clicks once.
        image.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 25, 24));
        image.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 25, 24));

        assertEquals(1f, image.getAlpha(), 0f);
        assertEquals(1, clicked.size());
        assertSame(image, clicked.get(0));
    }
}
