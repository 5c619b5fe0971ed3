/*
 * Checks the presenter's end card: hidden after bind and attach, then visible once prepared and
 * shown. While shown it plays the ad's video and reports to the listener, and afterwards it is
 * hidden and destroyed. A bare template is built by hand with one AdVideoView as its only named
 * widget, so the presenter's lookups by name find that video. Playback runs in real time, so the
 * test drives the main looper in a loop until the completion event arrives.
 */
package com.vivo.mobilead.unified.base.view.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdVideo;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.mobilead.unified.base.widget.virtual.AdVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdPresenterTest {
    /**
     * Filled by the listener in arrival order; JUnit makes a new test instance for each test, so
     * the list starts empty.
     */
    private final List<String> events = new ArrayList<>();

    /** The end card stays hidden until shown; shown, it plays the ad's video to its end, telling the listener; then it hides. */
    @Test
    public void endCardPlaysAdVideoWhenShownAndHides() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VafContext vafContext = new VafContext(activity);
        // the template's widget names are hidden strings (""): its video widget goes by ""
        final AdVideoView video = new AdVideoView(vafContext, null);
        video.setAttribute("name".hashCode(), "");
        // The root forwards every name lookup to the video widget, so the presenter reaches the
        // video through the root it is attached to.
        ViewBase root = new ViewBase(vafContext, null) {
            @Override
            public ViewBase findViewBaseByName(String name) {
                return video.findViewBaseByName(name);
            }
        };
        AdVideo adVideo = new AdVideo();
        // The duration is given in seconds: 1 becomes the 1000 in the expected 0/1000 progress
        // event.
        adVideo.setDuration(1);
        AdModel ad = new AdModel();
        ad.setVideo(adVideo);
        NativeAdPresenter presenter = new NativeAdPresenter(activity);
        presenter.bind(ad, "media", null, 1, 1);
        presenter.attach(null, root);
        presenter.setListener(new VideoPlayListener() {
            @Override
            public void onVideoStart() {
                events.add("start");
            }

            @Override
            public void onProgress(long position, long duration) {
                events.add(position + "/" + duration);
            }

            @Override
            public void onVideoCompletion() {
                events.add("end");
            }
        });
        assertFalse(presenter.isEndCardShowing());

        presenter.prepareEndCard();
        presenter.showEndCard();
        assertTrue(presenter.isEndCardShowing());
        assertEquals(View.VISIBLE, video.getNativeView().getVisibility());
        // Idles the looper and sleeps 20 ms in turn for up to 5 s; hitting the timeout does not
        // fail by itself, the event assertion below reports it.
        long until = System.currentTimeMillis() + 5000;
        while (!events.contains("end") && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("[start, 0/1000, end]", events.toString());

        presenter.hideEndCard();
        assertFalse(presenter.isEndCardShowing());
        presenter.destroy();
    }
}
