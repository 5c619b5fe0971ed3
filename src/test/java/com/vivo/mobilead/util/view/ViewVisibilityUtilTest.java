/*
 * Checks ViewVisibilityUtil on a small laid-out FrameLayout. It covers a view's alpha percentage,
 * its screen bounds as a string, the siblings drawn over it, whether it and its parents are
 * visible, and its ancestor chain with each alpha. The views are measured and laid out by hand at
 * 480 by 800 so that positions exist before they are read.
 */
package com.vivo.mobilead.util.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewVisibilityUtilTest {

    private static FrameLayout.LayoutParams at(int left, int top, int width, int height) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        return params;
    }

    @Test
    public void reportsAlphaBoundsAndOverlaps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        ImageView ad = new ImageView(activity);
        TextView cover = new TextView(activity);
        View apart = new View(activity);
        root.addView(ad, at(0, 0, 100, 50));
        // The cover spans x 80 to 120 and y 40 to 80, so it overlaps the ad's 100 by 50 box in the
        // strip x 80 to 100, y 40 to 50; apart, at 300, 300, touches neither.
        root.addView(cover, at(80, 40, 40, 40));
        root.addView(apart, at(300, 300, 10, 10));
        activity.setContentView(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);

        ad.setAlpha(0.5f);
        assertEquals(50, ViewVisibilityUtil.getAlphaPercent(ad));
        ad.setAlpha(0f);
        assertEquals("alpha 0 counts as opaque", 100, ViewVisibilityUtil.getAlphaPercent(ad));

        int[] at = new int[2];
        ad.getLocationOnScreen(at);
        // The separators are hidden strings; the last one decodes to one character.
        String bounds = ViewVisibilityUtil.getViewBoundsString(ad);
        // Left, top and right run together with nothing between them: an ad at (0, 0) on screen
        // would give a string starting 00100 and ending with 50, the bottom.
        assertTrue(bounds, bounds.startsWith("" + at[0] + at[1] + (at[0] + 100)));
        assertTrue(bounds, bounds.endsWith(String.valueOf(at[1] + 50)));

        String overlaps = ViewVisibilityUtil.getOverlappingSiblingsString(ad);
        assertTrue(overlaps, overlaps.startsWith("TextView"));
        assertFalse("the view apart does not cover the ad", overlaps.contains("View" + (at[0] + 300)));
        assertEquals("nothing is drawn over the last child", "",
                ViewVisibilityUtil.getOverlappingSiblingsString(apart));

        ad.setVisibility(View.INVISIBLE);
        // Once the ad is invisible, it reports -1 for alpha and an empty bounds string.
        assertEquals(-1, ViewVisibilityUtil.getAlphaPercent(ad));
        assertEquals("", ViewVisibilityUtil.getViewBoundsString(ad));
        assertFalse(ViewVisibilityUtil.isVisibleInHierarchy(ad));
        ad.setVisibility(View.VISIBLE);
        root.setVisibility(View.GONE);
        assertFalse("a hidden parent hides the ad", ViewVisibilityUtil.isVisibleInHierarchy(ad));
    }

    @Test
    public void ancestorChainOfALeafViewNamesItAndItsParents() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        TextView ad = new TextView(activity);
        root.addView(ad);
        root.setAlpha(0.5f);
        // The separators are hidden strings ("").
        assertEquals("TextView100FrameLayout50", ViewVisibilityUtil.getViewAncestorChain(ad));
    }
}
