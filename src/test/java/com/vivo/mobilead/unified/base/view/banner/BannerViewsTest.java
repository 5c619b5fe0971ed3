/*
 * Tests banner views laid out in a Robolectric activity: where the app-info panel sits in portrait
 * and in landscape, which taps on it are reported, and the picture's entry animation. show loads a
 * fixed ad and advances the main looper by 200 ms so delayed layout work runs. tap sends a down
 * and an up event and then drains the looper. The callback logs each click as kind and source, and
 * keeps the last AdExposureConfig.
 */
package com.vivo.mobilead.unified.base.view.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.util.DensityUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerViewsTest {
    /**
     * The landscape test replaces this so its second banner gets an activity of its own.
     */
    private Activity activity;
    private final List<String> clicks = new ArrayList<>();
    private AdExposureConfig lastConfig;

    private final BannerCallback callback = new BannerCallback() {
        @Override
        public void onButtonClick(AdExposureConfig config, int source) {
            clicks.add("button:" + source);
            lastConfig = config;
        }

        @Override
        public void onAdClick(AdExposureConfig config, int source) {
            clicks.add("ad:" + source);
            lastConfig = config;
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * App name "Game", button text "Install" and a description. The panel's title and button are
     * checked against the first two.
     */
    private AdModel ad() {
        AdModel ad = new AdModel();
        AdAppInfo app = new AdAppInfo();
        app.setName("Game");
        ad.setAppInfo(app);
        AdMaterial material = new AdMaterial();
        material.setText("Install");
        material.setDisplayText("A good game");
        ad.setAdMaterial(material);
        return ad;
    }

    /**
     * Fills the activity with the banner, attaches the callback, loads the ad, then runs 200 ms of
     * main-looper time.
     */
    private void show(BannerBase banner) {
        activity.setContentView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        banner.setBannerCallback(callback);
        banner.onLoadBanner(ad(), new BackUrlInfo(), "key", 0, 0, false);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    /**
     * Both events land at (5,5) in the view's own coordinates, 30 ms apart.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 5, 5, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app-info panel sits under the content in portrait; its button and, once shown, its background report clicks. */
    @Test
    public void portraitPanelReportsButtonAndBackgroundClicks() {
        BannerDialogView banner = new BannerDialogView(activity);
        show(banner);

        BannerDialog dialog = (BannerDialog) banner.findViewById(BannerBase.DIALOG_ID);
        assertNotNull(dialog);
        // The panel is 288 dp high, converted to px, and the content is laid out above it by the
        // panel's id.
        assertEquals(DensityUtils.dip2px(activity, 288), dialog.getLayoutParams().height);
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) banner.contentLayout.getLayoutParams();
        assertEquals(BannerBase.DIALOG_ID, contentParams.getRules()[RelativeLayout.ABOVE]);
        assertEquals("Game", dialog.titleView.getText().toString());
        assertEquals("Install", dialog.actionButton.getText().toString());
        // the ad's action strip is added to the content
        assertNotNull(banner.actionView);
        assertTrue(banner.actionView.getParent() == banner.contentLayout);

        // the background does not count before the panel is shown
        tap(dialog);
        assertTrue(clicks.isEmpty());

        banner.onVisible();
        assertEquals(View.VISIBLE, dialog.getVisibility());
        // Once the panel is shown, the button reports source 0 and the background reports source
        // 4, in tap order.
        tap(dialog.actionButton);
        tap(dialog);

        assertEquals(2, clicks.size());
        assertEquals("button:0", clicks.get(0));
        assertEquals("ad:4", clicks.get(1));

        // onHide sets the panel GONE, and a tap on it then adds nothing.
        banner.onHide();
        assertEquals(View.GONE, dialog.getVisibility());
        tap(dialog);
        assertEquals(2, clicks.size());
    }

    /** In landscape the panel goes to the right; the super-big one takes 70% of the long side. */
    @Test
    @Config(qualifiers = "land")
    public void landscapePanelsGoRight() {
        BannerDialogView banner = new BannerDialogView(activity);
        show(banner);
        View dialog = banner.findViewById(BannerBase.DIALOG_ID);
        // The landscape panel is 334 dp wide and aligned to the parent's right.
        assertEquals(DensityUtils.dip2px(activity, 334f), dialog.getLayoutParams().width);
        assertTrue(((RelativeLayout.LayoutParams) dialog.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_RIGHT] != 0);

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // show uses the activity field, so swapping it puts the super-big banner in a fresh
        // activity.
        activity = other;
        SuperBigBannerView superBig = new SuperBigBannerView(other);
        show(superBig);
        int longSide = Math.max(DensityUtils.getScreenWidth(other), DensityUtils.getScreenHeight(other));
        // 70% of the longer screen side, cut to an int: a 1000 px side gives 700.
        assertEquals((int) (longSide * 0.7f), superBig.superBigDialog.getLayoutParams().width);

        superBig.onVisible();
        tap(superBig.superBigDialog.actionButton);
        // This is the test's first click. Its reported config has x 0.
        assertEquals("button:0", clicks.get(0));
        assertEquals(0, lastConfig.x);
    }

    @Test
    public void bannerWithoutActionAddsNoActionStrip() {
        BannerDialogView banner = new BannerDialogView(activity);
        // Cleared before show, so loading the ad adds no action strip.
        banner.hasAction = false;
        show(banner);
        assertNull(banner.actionView);
    }

    /** The banner picture's entry animation runs and then counts as done. */
    @Test
    public void entryAnimationEndsAfterItsDuration() {
        BannerImageView image = new BannerImageView(activity);
        AnimStarter starter = new AnimStarter(activity, new BannerAnimations(image));

        // The task is run directly. Then 1400 ms of looper time lets the animation end and set
        // entryFinished.
        new EntryAnimTask(starter).run();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1400));
        assertTrue(starter.entryFinished);
    }
}
