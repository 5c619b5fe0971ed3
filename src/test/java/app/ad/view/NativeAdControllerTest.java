/*
 * Tests NativeAdController. Requests made before its adapter is ready wait in pendingAdIds and are
 * sent once the main looper runs; in this setup each request is answered with NoFillAdapter.NO_AD
 * through onNoAD. A null size is reported as error 2001 instead. The controller's adCallback maps
 * AdMessage codes to NativeAdListener2 calls and, for video messages, to the VideoPlayerListener
 * held in its videoListener field.
 */
package app.ad.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.qq.e.ads.NoFillAdapter;

import event.AdMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import videoerror.AdError2;

@RunWith(RobolectricTestRunner.class)
public class NativeAdControllerTest {

    /**
     * Error codes are kept apart from the other callbacks, and the loaded list is stored as given
     * so the test can compare it with what was sent.
     */
    static class Recorder implements NativeAdController.NativeAdListener2 {
        final List<String> calls = new ArrayList<String>();
        final List<Integer> errors = new ArrayList<Integer>();
        List<VideoAdPlayer> loaded;

        @Override public void onNoAD(AdError2 error) { errors.add(error.getCode()); }
        @Override public void onADLoaded(List<VideoAdPlayer> adList) { loaded = adList; }
        @Override public void onRenderSuccess(VideoAdPlayer ad) { calls.add("renderSuccess"); }
        @Override public void onRenderFail(VideoAdPlayer ad) { calls.add("renderFail"); }
        @Override public void onADExposure(VideoAdPlayer ad) { calls.add("exposure"); }
        @Override public void onADClicked(VideoAdPlayer ad) { calls.add("clicked"); }
        @Override public void onADClosed(VideoAdPlayer ad) { calls.add("closed"); }
        @Override public void onADLeftApplication(VideoAdPlayer ad) { calls.add("left"); }
    }

    @Test
    public void requestsQueuedBeforeTheAdapterIsReadyAreSentAndAnswered() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder listener = new Recorder();
        NativeAdController controller = new NativeAdController(activity, new AdSize(320, 180), "pos1", listener);

        // Straight after construction the adapter is not ready, so the id waits in pendingAdIds
        // and nothing has been reported yet.
        controller.requestAd(1, null);
        assertEquals(Collections.singletonList(1), controller.pendingAdIds);
        assertTrue(listener.errors.isEmpty());

        // Running the queued main-looper work readies the adapter and sends the waiting request;
        // the test expects exactly one NO_AD.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList(NoFillAdapter.NO_AD), listener.errors);
        // Once the adapter is ready the answer arrives without idling the looper: the error count
        // rises to 2 straight away.
        controller.requestAdById(2);
        assertEquals(2, listener.errors.size());
    }

    @Test
    public void aMissingSizeIsReportedAndNothingIsRequested() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder listener = new Recorder();
        NativeAdController controller = new NativeAdController(activity, null, "pos1", listener);

        controller.requestAd(1, null);
        shadowOf(Looper.getMainLooper()).idle();

        // The missing size is reported only after the looper runs, and the id is not left waiting
        // in pendingAdIds.
        assertEquals(Collections.singletonList(2001), listener.errors);
        assertTrue(controller.pendingAdIds.isEmpty());
    }

    @Test
    public void adEventsReachTheListenerAndClosingDestroysThePlayer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder listener = new Recorder();
        NativeAdController controller = new NativeAdController(activity, new AdSize(320, 180), "pos1", listener);
        VideoAdPlayer player = new VideoAdPlayer(activity);
        player.addView(new android.view.View(activity));

        // 100 carries the ad list to onADLoaded and 103 with the player gives exposure. 105
        // without a player is dropped, so no "clicked" appears. 106 gives closed and destroys the
        // player, which the test sees as zero children afterwards.
        controller.adCallback.onEvent(new AdMessage(100, Collections.singletonList(player)));
        controller.adCallback.onEvent(new AdMessage(103, player));
        controller.adCallback.onEvent(new AdMessage(105));
        controller.adCallback.onEvent(new AdMessage(106, player));

        assertEquals(Collections.singletonList(player), listener.loaded);
        assertEquals(java.util.Arrays.asList("exposure", "closed"), listener.calls);
        assertEquals(0, player.getChildCount());
        // handleRewardEvent returns false for code 104 when its first argument is null.
        assertFalse(NativeAdController.handleRewardEvent(null, new AdMessage(104, "t")));
    }

    @Test
    public void videoEventsNeedThePlayerAndReadTheirValueAfterIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdController controller = new NativeAdController(activity, new AdSize(320, 180), "pos1", new Recorder());
        final List<String> calls = new ArrayList<String>();
        // The test sets the callback's videoListener field directly, so this test covers only
        // video messages.
        controller.adCallback.videoListener = new VideoPlayerListener() {
            @Override public void onVideoInit(VideoAdPlayer p) { calls.add("init"); }
            @Override public void onVideoLoading(VideoAdPlayer p) { }
            @Override public void onVideoReady(VideoAdPlayer p, long length) { calls.add("ready" + length); }
            @Override public void onVideoStart(VideoAdPlayer p) { }
            @Override public void onVideoPause(VideoAdPlayer p) { }
            @Override public void onVideoComplete(VideoAdPlayer p) { calls.add("complete"); }
            @Override public void onVideoError(VideoAdPlayer p, AdError2 e) { calls.add("error" + e.getCode()); }
            @Override public void onVideoPageOpen(VideoAdPlayer p) { }
            @Override public void onVideoPageClose(VideoAdPlayer p) { }
            @Override public void onVideoCached(VideoAdPlayer p) { }
        };
        VideoAdPlayer player = new VideoAdPlayer(activity);

        // 209 without a player is dropped. For 210 and 207 the value follows the player, so 15
        // reaches onVideoReady as the length and 5002 reaches onVideoError as the code; 206 needs
        // only the player.
        controller.adCallback.onEvent(new AdMessage(209));
        controller.adCallback.onEvent(new AdMessage(210, player, 15));
        controller.adCallback.onEvent(new AdMessage(207, player, 5002));
        controller.adCallback.onEvent(new AdMessage(206, player));

        assertEquals(java.util.Arrays.asList("ready15", "error5002", "complete"), calls);
    }
}
