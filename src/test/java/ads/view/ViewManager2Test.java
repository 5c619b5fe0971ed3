/*
 * Robolectric tests of the scene view classes. ViewManager2 creates SdkView instances and keeps
 * them by path, and clearAll destroys them. CircularRevealHelper moves an overlay onto the decor
 * view, reveals it and later hides it. SdkBridge hands out one content view, passes scene events
 * to the latest listener, and pauses and resumes its audio and sounds. ShadowMediaPlayer and the
 * shadow SoundPool stand in for real playback.
 */
package ads.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ViewManager2Test {

    @Test
    public void createdViewsAreSizedShownKeptAndAllDestroyedOnClear() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewManager2 manager = new ViewManager2();
        manager.setContext(activity);

        // The sync call adds the view to the map at once, sized to 120 by 60, visible and holding
        // one content child.
        SdkView view = (SdkView) manager.createViewSync(activity, "scene/a", 120, 60, true, null, null, 0, null, 1);

        assertSame(view, manager.views.get("scene/a"));
        assertEquals(120, view.getLayoutParams().width);
        assertEquals(60, view.getLayoutParams().height);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(1, view.getChildCount());

        // The async call registers its view only after the main looper runs. Created with false
        // where the first call had true, it gets no child.
        SdkView later = (SdkView) manager.createViewAsync(activity, "scene/b", 10, 10, false, null, null, 0, null, 1);
        assertFalse(manager.views.containsKey("scene/b"));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(later, manager.views.get("scene/b"));
        assertEquals(0, later.getChildCount());

        // clearAll empties the map and strips each view's children and bridge. After that the
        // manager builds no more views and returns null.
        manager.clearAll();

        assertTrue(manager.views.isEmpty());
        assertEquals(0, view.getChildCount());
        assertNull(view.bridge);
        assertNull(manager.createViewSync(activity, "scene/c", 1, 1, true, null, null, 0, null, 1));
    }

    @Test
    public void anOverlayIsMovedOntoTheDecorViewAndRevealed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout holder = new FrameLayout(activity);
        activity.setContentView(holder);
        // The view starts inside a content holder, so the test can see that the overlay moved it
        // out.
        SdkView view = new SdkView(activity, activity, 1, "scene/a", null, 0, null, null);
        holder.addView(view);
        CircularRevealHelper.ViewOptions options = new CircularRevealHelper.ViewOptions();
        // The label holds five comma-separated numbers that the reveal reads. With these values
        // the reveal ends within 100 ms of looper time.
        options.label = "0,0,10,0,5";
        options.text = "res";

        // showOverlay takes the view out of its holder and adds it to the decor view, visible,
        // before any animation frame runs.
        CircularRevealHelper.getInstance().showOverlay(view, activity, activity, options);

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        assertSame(decor, view.getParent());
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(0, holder.getChildCount());

        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);

        // When the reveal ends, the view is made invisible, detached and loses its bridge.
        assertEquals(View.INVISIBLE, view.getVisibility());
        assertNull(view.getParent());
        assertNull(view.bridge);
    }

    @Test
    public void theBridgeHandsOneViewOutAndPassesSceneEventsToTheLatestListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkBridge bridge = new SdkBridge(activity, 1, 0, 0);
        final StringBuilder heard = new StringBuilder();
        CloseButtonView first = new CloseButtonView(activity, null, "res");
        Runnable close = new Runnable() {
            @Override
            public void run() {
                heard.append("closed");
            }
        };
        first.setCloseAction(close);

        // A second createView returns the same content view, so the bridge builds it only once;
        // the listener passed later is the one that is kept.
        View content = bridge.createView("res/close/", null);
        assertSame(content, bridge.createView("res/close/", first.listener));
        // The two side lengths are positive and come long side first.
        assertTrue(bridge.longSide >= bridge.shortSide && bridge.shortSide > 0);

        // A null event name is ignored. Two anim_end events reach the close button's listener, but
        // its close action runs once, as the single "closed" in heard shows.
        bridge.dispatchEvent(null, 0, null);
        bridge.dispatchEvent("anim_end", 0, null);
        bridge.dispatchEvent("anim_end", 0, null);
        assertEquals("closed", heard.toString());
        assertNotNull(bridge.createTarget("t", 1f, 0));

        // After release the bridge makes no more targets and returns null.
        bridge.release();
        assertNull(bridge.createTarget("t", 1f, 0));
    }

    @Test
    public void pauseStopsTheSceneAudioAndResumePlaysItAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkBridge bridge = new SdkBridge(activity, 1, 0, 0);
        // ShadowMediaPlayer needs media info for the path before it can play: here 60 seconds long
        // with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("scene/music.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        bridge.playAudio("scene/music.mp3", null);
        assertTrue(bridge.audioPlayer.player.isPlaying());

        // pause stops the playing audio, and resume starts it again.
        bridge.pause();
        assertFalse(bridge.audioPlayer.player.isPlaying());

        bridge.resume();
        assertTrue(bridge.audioPlayer.player.isPlaying());
    }

    @Test
    public void aSceneSoundPlaysOnItsFirstCallWithoutAnEarlierLoad() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkBridge bridge = new SdkBridge(activity, 1, 0, 0);

        // There is no earlier load call: playSound must load the path itself and still play on
        // this first call.
        bridge.playSound("scene/tap.ogg", 1f, false, true);

        assertTrue(shadowOf(bridge.soundPool).wasPathPlayed("scene/tap.ogg"));
    }

    @Test
    public void inAnimateModeTheCloseButtonIsShownWithItsSceneRunning() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CircularRevealHelper.ViewOptions options = new CircularRevealHelper.ViewOptions();
        options.mode = CircularRevealHelper.MODE_ANIMATE;
        options.text = "res";

        // With no view and animate mode, showOverlay adds a CloseButtonView as the decor view's
        // last child, with its resource path under res/close/ and its scene left running.
        CircularRevealHelper.getInstance().showOverlay(null, activity, activity, options);

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        CloseButtonView close = (CloseButtonView) decor.getChildAt(decor.getChildCount() - 1);
        assertEquals("res/close/", close.resourcePath);
        assertFalse(close.adController.paused);
        assertFalse(close.adController.getLoader().paused);
    }
}
