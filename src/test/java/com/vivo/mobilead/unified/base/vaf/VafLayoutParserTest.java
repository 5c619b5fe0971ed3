/*
 * Tests static helpers of VafLayoutParser: an express template's width as a ratio of the screen,
 * the fixed size for each template type, and reading an action value from a view's action
 * parameter JSON. Expected ratios are worked out from Robolectric's screen width in dp, so they
 * follow whatever the default display is.
 */
package com.vivo.mobilead.unified.base.vaf;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.util.DensityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VafLayoutParserTest {

    /** The express template's width ratio follows the media's width, kept between the template's minimum and the screen. */
    @Test
    public void widthRatioIsClampedToTemplateAndScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Screen width in dp, the divisor in each expected ratio.
        float screenDp = DensityUtils.px2dip(app, app.getResources().getDisplayMetrics().widthPixels);
        AdParams params = new AdParams();

        params.setNativeExpressWidth(300);
        // 300 dp is above the 240 dp minimum and below the screen width, so the ratio is simply
        // 300 / screenDp.
        assertEquals(300 / screenDp, VafLayoutParser.getWidthRatio(params, app, 1), 0.001f);

        // narrower than the template (240dp) is widened to it
        params.setNativeExpressWidth(100);
        assertEquals(240 / screenDp, VafLayoutParser.getWidthRatio(params, app, 1), 0.001f);

        // wider than the screen is cut to the screen
        params.setNativeExpressWidth(5000);
        assertEquals(1.0f, VafLayoutParser.getWidthRatio(params, app, 1), 0.001f);

        // Null params give exactly 1.0, and the delta of 0 allows no rounding.
        assertEquals(1.0f, VafLayoutParser.getWidthRatio(null, app, 1), 0.0f);
    }

    @Test
    public void expressSizeDependsOnTemplateType() {
        // Each type maps to a pair of numbers read at index 0 or 1. Types 1, 2, 4, 7 and 9 are
        // each checked at one index.
        assertEquals(173, VafLayoutParser.getExpressSize(1)[1]);
        assertEquals(125, VafLayoutParser.getExpressSize(2)[1]);
        assertEquals(100, VafLayoutParser.getExpressSize(4)[1]);
        assertEquals(131, VafLayoutParser.getExpressSize(7)[0]);
        assertEquals(210, VafLayoutParser.getExpressSize(9)[1]);
    }

    @Test
    public void actionValueComesFromViewsActionParam() {
        VafContext vafContext = new VafContext(RuntimeEnvironment.getApplication());
        ViewBase view = new ViewBase(vafContext, null);
        // A null view and a view with no action parameter both give the empty string.
        assertEquals("", VafLayoutParser.getActionValue(null));
        assertEquals("", VafLayoutParser.getActionValue(view));

        // the action key is a hidden string that comes back ""
        view.setAttribute("actionParam".hashCode(), "{\"\":\"download\"}");
        assertEquals("download", VafLayoutParser.getActionValue(view));

        // Malformed JSON gives the empty string instead of throwing.
        view.setAttribute("actionParam".hashCode(), "{broken");
        assertEquals("", VafLayoutParser.getActionValue(view));
    }
}
