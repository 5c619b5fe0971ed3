/*
 * Drives RewardVideoAd under Robolectric through its page show, its error paths and its event
 * dispatch. Each ad comes from newAd, whose event handler accepts only message code 107 and
 * collects each message's Integer parameter into errors, so the error tests compare that list.
 * Report event ids are caught by setting the static AdEventDispatcher.receiver. Tests that read
 * errors idle the main looper first, so anything posted to it has been delivered.
 */
package app.rewardad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import addata.RewardAdData;
import app.bridge5.BridgeFactory;
import app.bridge5.BridgeValue;
import event.AdEventHandler;
import event.AdMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import report.AdEventDispatcher;
import report.AdEventType;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdTest {

    /**
     * Filled by newAd's handler; JUnit builds a fresh test instance for each test, so every test
     * starts with this list empty.
     */
    private final List<Integer> errors = new ArrayList<Integer>();

    private RewardVideoAd newAd() {
        RewardVideoAd ad = new RewardVideoAd();
        // the SDK's adapter factory hands the ad its event handler
        ad.adConfig = new AdEventHandler() {
            @Override
            public void onEvent(AdMessage msg) {
                assertEquals(107, msg.getCode());
                errors.add(msg.getParam(Integer.class));
            }
        };
        return ad;
    }

    @Test
    public void showingOpensTheRewardPageOnceWithTheAdOnTheBridge() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> reports = new ArrayList<Integer>();
        // The receiver is a static field, so it is set back to null at the end to keep later tests
        // from recording into this list.
        AdEventDispatcher.receiver = new AdEventDispatcher.Receiver() {
            @Override
            public void onEvent(int eventId, AdEventType type, int value1, int value2, Object extra) {
                reports.add(eventId);
            }
        };
        RewardVideoAd ad = newAd();
        RewardAdData data = new RewardAdData();
        data.objectId = "obj-1";
        data.appId = "app-1";
        data.preloaded = true;
        ad.adData = data;
        ad.displayMode = RewardDisplayMode.PAGE;
        assertTrue(ad.isValid());

        // A preloaded PAGE ad opens the reward page activity, puts the ad data and the ad itself
        // on the bridge under its objectId, and reports three events.
        ad.attachActivity(activity);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("rewardPage", started.getStringExtra("gdt_activity_delegate_name"));
        assertEquals("app-1", started.getStringExtra("appid"));
        assertEquals("obj-1", started.getStringExtra("objectId"));
        BridgeValue bridge = BridgeFactory.find("obj-1", BridgeValue.class);
        assertSame(data, bridge.adData);
        assertSame(ad, bridge.listener);
        assertTrue(ad.isReady());
        // After the show the ad is ready but no longer valid, and the second attach below yields
        // error 4015.
        assertFalse(ad.isValid());
        assertEquals(Arrays.asList(1401000, 1020053, 1401002), reports);

        ad.attachActivity(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(4015), errors);
        AdEventDispatcher.receiver = null;
    }

    @Test
    public void aPageShowOfAnAdNotPreloadedReportsItsResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> reports = new ArrayList<Integer>();
        AdEventDispatcher.receiver = (eventId, type, value1, value2, extra) -> reports.add(eventId);
        RewardVideoAd ad = newAd();
        RewardAdData data = new RewardAdData();
        data.objectId = "obj-2";
        ad.adData = data;
        ad.displayMode = RewardDisplayMode.PAGE;

        ad.attachActivity(activity);
        // Cleared before the asserts, so it is reset even when one of them fails.
        AdEventDispatcher.receiver = null;

        assertEquals("obj-2", shadowOf(activity).getNextStartedActivity().getStringExtra("objectId"));
        // preloaded is left false here, yet the show still starts the page and reports 1020053.
        assertTrue("the show result is reported", reports.contains(1020053));
    }

    @Test
    public void aMissingActivityOrAdIsReportedAsAnError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardVideoAd ad = newAd();

        // A null activity gives 4001; an ad with no adData gives 4014, and neither call starts an
        // activity or makes the ad ready.
        ad.attachActivity(null);
        ad.attachActivity(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(4001, 4014), errors);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertFalse(ad.isReady());
    }

    @Test
    public void eventFiveThousandTwoReachesTheListenerOncePerAdObject() {
        RewardVideoAd ad = newAd();
        RewardAdData data = new RewardAdData();
        data.objectId = "obj-2";

        // Two dispatches for the same objectId deliver 5002 once; the two with null data each
        // deliver it, giving three in all.
        ad.dispatchEvent(data, 5002);
        ad.dispatchEvent(data, 5002);
        ad.dispatchEvent(null, 5002);
        ad.dispatchEvent(null, 5002);
        shadowOf(Looper.getMainLooper()).idle();

        // once for the ad object, every time without one
        assertEquals(Arrays.asList(5002, 5002, 5002), errors);
    }
}
