/*
 * Exercises FloatView's start position, which it takes from a UiController value and the screen
 * size, plus two switches that default to off. Each test initialises SdkCore and builds a fresh
 * activity first. tearDown empties the shared UiController values, so a position stored by one
 * test cannot leak into the next.
 */
package com.galdavik.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.util.Pair;

import app.config.UiController;
import app.context.SdkCore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FloatViewTest {
    private Activity activity;

    @Before
    public void setUp() {
        SdkCore.getInstance().init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        UiController.obtainInstance().values.clear();
    }

    @Test
    public void ballStartsTopLeftAndTakesItsSideFromConfig() {
        FloatView view = new FloatView(activity);
        // The window service's name is a hidden string (""), so the screen size read is 0 x 0.
        int screenWidth = view.mScreenWidth;
        int screenHeight = view.mScreenHeight;

        Pair<Integer, Integer> start = view.getFloatPosition();
        assertEquals(0, (int) start.first);
        // With no config the ball sits at x 0 and at a tenth of the screen height; with a height
        // of 0 both values are 0.
        assertEquals((int) (screenHeight * 0.1), (int) start.second);

        // The config value is split into one-character tokens: "1" and "0" are right, middle.
        UiController.obtainInstance().values.put("", "10");
        view.loadFloatInitPosition();

        Pair<Integer, Integer> moved = view.getFloatPosition();
        // Right puts the ball's left edge at the screen width minus its own width, and middle puts
        // it at half the screen height.
        assertEquals(screenWidth - view.mWidth, (int) moved.first);
        assertEquals((int) (screenHeight * 0.5), (int) moved.second);
        assertFalse(view.isHidden());
    }

    @Test
    public void configWithMoreThanTwoTokensIsIgnored() {
        FloatView view = new FloatView(activity);
        UiController.obtainInstance().values.put("", "1,0");

        view.loadFloatInitPosition();

        // The three-token "1,0" is rejected, so the view keeps the directions it already had: -1
        // on x and 1 on y.
        assertEquals(-1, view.getFloatDirectionX());
        assertEquals(1, view.getFloatDirectionY());
    }

    @Test
    public void noticeIsOffWithoutItsSwitch() {
        // Neither the notice switch nor the background music switch has been set, so both read
        // false.
        assertFalse(FloatPopMenu.isShowNotice());
        assertFalse(BackgroundMusicHelper.openBgMusic());
    }
}
