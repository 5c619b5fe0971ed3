/*
 * Robolectric tests of FloatingAdView. The view starts hidden and detached from its anchor. Scene
 * callbacks, fired here through listener.vibrateShort and run by idling the main looper, attach it
 * to the anchor at the scene's size and offset. show makes it visible and leaves both the
 * controller and its loader running.
 */
package ads.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FloatingAdViewTest {

    @Test
    public void theSceneAttachesTheHiddenViewToItsAnchorAtTheSceneOffset() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout anchor = new FrameLayout(activity);
        activity.setContentView(anchor);

        FloatingAdView view = new FloatingAdView(activity, anchor, "res");

        // The resource path is the given root followed by floating/.
        assertEquals("res/floating/", view.resourcePath);
        assertEquals(View.GONE, view.getVisibility());
        assertSame(view.contentView, view.getChildAt(0));
        assertNull(view.getParent());

        // The scene's offsets are read under a hidden key, "" here.
        view.adController.getLoader().setParam("", "12");
        // The callback fires twice, yet the anchor holds one child afterwards, so a repeated call
        // must not attach the view again.
        view.listener.vibrateShort();
        view.listener.vibrateShort();
        shadowOf(Looper.getMainLooper()).idle();
        view.show();

        assertSame(anchor, view.getParent());
        assertEquals(1, anchor.getChildCount());
        // The one scene value of 12 sets both the X and the Y translation.
        assertEquals(12f, view.getTranslationX(), 0f);
        assertEquals(12f, view.getTranslationY(), 0f);
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void showingTheFloatingAdKeepsItsSceneRunning() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatingAdView view = new FloatingAdView(activity, new FrameLayout(activity), "res");

        // Showing the view with no scene callback at all must still leave the controller and its
        // loader unpaused.
        view.show();

        assertFalse(view.adController.paused);
        assertFalse(view.adController.getLoader().paused);
    }

    @Test
    public void theViewIsAttachedAtTheScenesAdSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout anchor = new FrameLayout(activity);
        FloatingAdView view = new FloatingAdView(activity, anchor, "res");
        // ad_width and ad_height from the loader's params become the layout size once the posted
        // work has run.
        view.adController.getLoader().setParam("ad_width", "40");
        view.adController.getLoader().setParam("ad_height", "30");

        view.listener.vibrateShort();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(40, view.getLayoutParams().width);
        assertEquals(30, view.getLayoutParams().height);
    }
}
