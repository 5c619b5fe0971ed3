/*
 * Robolectric tests of how AdView loads ads and passes events on. A Recorder listener logs each
 * callback as a string, in order. A RecordingFactory, put into the static OooOo0_2.factory, keeps
 * the splash adapter it builds. The After method puts a new NoFillAdapterFactory back so this
 * static swap does not carry into other tests. The tests cover loads made before the adapter
 * exists, the adapter event codes that reach the listener, and a view with an empty placement id.
 */
package ads.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.qq.e.ads.NoFillAdapter;
import com.qq.e.ads.NoFillAdapterFactory;
import com.qq.e.ads.OooOo0_2;

import app.ad.adapter.SplashAdapter;

import event.AdMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import videoerror.AdError2;

@RunWith(RobolectricTestRunner.class)
public class AdViewTest {

    /**
     * Records each listener callback by name in call order; onNoAD adds the error code, so a test
     * can compare the exact sequence.
     */
    static class Recorder implements AdListener {
        final List<String> calls = new ArrayList<String>();

        @Override public void onADExposure() { calls.add("exposure"); }
        @Override public void onADReceive() { calls.add("receive"); }
        @Override public void onADClicked() { calls.add("clicked"); }
        @Override public void onADClosed() { calls.add("closed"); }
        @Override public void onADLeftApplication() { calls.add("left"); }
        @Override public void onNoAD(AdError2 error) { calls.add("noAD " + error.getCode()); }
    }

    /**
     * Keeps the adapter that the parent factory builds, cast to NoFillAdapter, so a test can read
     * the timeout it was given.
     */
    static class RecordingFactory extends NoFillAdapterFactory {
        NoFillAdapter splash;

        @Override
        public SplashAdapter createSplashAdapter(AdView view, Activity activity, String appId, String placementId, String extra, event.AdEventHandler handler) {
            splash = (NoFillAdapter) super.createSplashAdapter(view, activity, appId, placementId, extra, handler);
            return splash;
        }
    }

    @After
    public void restoreFactory() {
        OooOo0_2.factory = new NoFillAdapterFactory();
    }

    @Test
    public void loadsQueuedBeforeTheAdapterIsReadyAreReplayedWithTheRefreshInterval() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingFactory factory = new RecordingFactory();
        OooOo0_2.factory = factory;
        Recorder listener = new Recorder();
        AdView view = new AdView(activity, "pos1", listener);
        view.setRefreshInterval(45);

        // Both loads come before the main looper has run, so the listener has heard nothing yet
        // and the loads must be held back.
        view.loadAd();
        view.loadAd();
        assertTrue(listener.calls.isEmpty());

        // Idling the looper builds the adapter with the 45 refresh interval as its timeout and
        // replays both held loads, and each one is answered with noAD 5004.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(45, factory.splash.timeout);
        assertEquals(Arrays.asList("noAD 5004", "noAD 5004"), listener.calls);
        // Once the adapter exists, another load is answered without a further idle, so the count
        // reaches three.
        view.loadAd();
        assertEquals(3, listener.calls.size());
    }

    @Test
    public void adapterEventsReachTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder listener = new Recorder();
        AdView view = new AdView(activity, "pos1", listener, null, "token");
        // The handler is taken straight from the presenter's field, so the messages below skip any
        // adapter.
        AdEventListener handler = view.adPresenter.adEventHandler;

        // These eight messages must produce exactly five callbacks; the rest, a null message among
        // them, must be dropped without throwing.
        for (int code : new int[]{100, 103, 105, 106, 303, 999}) {
            handler.onEvent(new AdMessage(code));
        }
        handler.onEvent(new AdMessage(101));
        handler.onEvent(null);

        assertEquals(Arrays.asList("receive", "exposure", "clicked", "closed", "left"), listener.calls);
    }

    @Test
    public void withoutAPlacementIdNothingIsSetUpOrLoaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder listener = new Recorder();
        // With an empty placement id nothing is queued: after idling no callback has fired and
        // pendingLoads is still zero.
        AdView view = new AdView(activity, "", listener);

        view.loadAd();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(listener.calls.isEmpty());
        assertEquals(0, view.adPresenter.pendingLoads.get());
    }
}
