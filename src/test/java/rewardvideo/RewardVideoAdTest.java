/*
 * Tests RewardVideoAd with a NoFillAdapterFactory placed in OooOo0_2.factory. A loadAd asked
 * before the adapter exists is held in pendingLoad and runs once the main looper idles.
 * AdEventAdapter turns AdMessage codes into AdListener calls. Recorder logs each call as a word in
 * order, so one list comparison checks both which calls happened and their order.
 */
package rewardvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.qq.e.ads.NoFillAdapter;
import com.qq.e.ads.NoFillAdapterFactory;
import com.qq.e.ads.OooOo0_2;

import android.content.Context;

import app.ad.adapter.InterstitialAdapter;

import event.AdMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import videoerror.AdError2;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdTest {

    static class Recorder implements AdListener {
        final List<String> calls = new ArrayList<String>();
        Map<String, Object> reward;

        @Override public void onADShow() { calls.add("show"); }
        @Override public void onADExpose() { calls.add("expose"); }
        @Override public void onADClick() { calls.add("click"); }
        @Override public void onADClose() { calls.add("close"); }
        @Override public void onADLoad() { calls.add("load"); }
        @Override public void onError(AdError2 error) { calls.add("error " + error.getCode()); }
        /**
         * Keeps the latest reward map so the test can read its keys.
         */
        @Override public void onReward(Map<String, Object> info) { reward = info; calls.add("reward"); }
        @Override public void onVideoComplete() { calls.add("complete"); }
        @Override public void onVideoCached() { calls.add("cached"); }
    }

    /**
     * Keeps the interstitial adapter it builds so the test can read the settings RewardVideoAd
     * gave it.
     */
    static class RecordingFactory extends NoFillAdapterFactory {
        NoFillAdapter interstitial;

        @Override
        public InterstitialAdapter createInterstitialAdapter(Context context, String appId, String placementId, String extra, event.AdEventHandler handler) {
            interstitial = (NoFillAdapter) super.createInterstitialAdapter(context, appId, placementId, extra, handler);
            return interstitial;
        }
    }

    @After
    public void restoreFactory() {
        // The factory is a static field; restoring a plain factory after each test keeps a
        // RecordingFactory from leaking into later tests.
        OooOo0_2.factory = new NoFillAdapterFactory();
    }

    @Test
    public void aLoadAskedBeforeTheAdapterIsReadyRunsOnceItIsBuilt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingFactory factory = new RecordingFactory();
        OooOo0_2.factory = factory;
        Recorder listener = new Recorder();
        RewardVideoAd ad = new RewardVideoAd(activity, "pos1", listener, true);

        // The adapter is not built yet, so the load is only marked pending and nothing reaches the
        // listener.
        ad.loadAd();
        assertTrue(ad.pendingLoad);
        assertTrue(listener.calls.isEmpty());

        // Idling the main looper builds the adapter and runs the pending load; the adapter answers
        // with event 107 and code 5004, which reaches the listener as "error 5004".
        shadowOf(Looper.getMainLooper()).idle();

        // The true given to the constructor ends up as muted on the adapter.
        assertTrue(factory.interstitial.muted);
        assertEquals(Arrays.asList("error 5004"), listener.calls);
        assertFalse(ad.isShown());
    }

    @Test
    public void adapterEventsReachTheListenerWithTheRewardDetails() {
        Recorder listener = new Recorder();
        RewardVideoAd.AdEventAdapter events = new RewardVideoAd(listener, false).adapter;

        // Codes 100, 102, 103, 105, 106, 206 and 201 map in order to load, show, expose, click,
        // close, complete and cached; 999 yields no call, leaving 7 entries for 8 codes.
        for (int code : new int[]{100, 102, 103, 105, 106, 206, 201, 999}) {
            events.onEvent(new AdMessage(code));
        }
        // Event 107 passes its int on as the error code, and 104 turns its string and int into
        // transId and rewardAction.
        events.onEvent(new AdMessage(107, 4014));
        events.onEvent(new AdMessage(104, "trans1", 2));

        assertEquals(Arrays.asList("load", "show", "expose", "click", "close", "complete", "cached", "error 4014", "reward"),
                listener.calls);
        assertEquals("trans1", listener.reward.get("transId"));
        assertEquals(2, listener.reward.get("rewardAction"));
    }

    @Test
    public void eventsMissingTheirParametersAreDropped() {
        Recorder listener = new Recorder();
        RewardVideoAd.AdEventAdapter events = new RewardVideoAd(listener, false).adapter;

        // An error event with no code makes no call, and so does a reward event holding only an
        // int.
        events.onEvent(new AdMessage(107));
        events.onEvent(new AdMessage(104, 2));
        // A reward with a string but no int still arrives: transId is set and rewardAction is left
        // out.
        events.onEvent(new AdMessage(104, "trans2"));

        assertEquals(Arrays.asList("reward"), listener.calls);
        assertEquals("trans2", listener.reward.get("transId"));
        assertFalse(listener.reward.containsKey("rewardAction"));
    }
}
