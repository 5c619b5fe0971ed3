/*
 * Tests how ScheduleUtils works out when an ad may show next, mixing wall-clock start times with
 * SystemClock.elapsedRealtime, and how AdResponseParser reads ad data. The ad helper builds an
 * AdModel of type 2 that started the given number of minutes ago, with its own interval in minutes
 * and an optional JSON rule. The rule maps an ad type to an interval of its own.
 */
package ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import model.AdData;
import model.AdModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScheduleUtilsTest {

    static final long MINUTE = 60 * 1000L;

    static AdModel ad(long startedMinutesAgo, int intervalMinutes, String rule) {
        AdModel ad = new AdModel();
        ad.adType = 2;
        ad.startTime = System.currentTimeMillis() - startedMinutesAgo * MINUTE;
        ad.intervalMinutes = intervalMinutes;
        ad.ruleData = rule;
        return ad;
    }

    @Test
    public void theNextShowIsTheStartPlusTheShorterOfTheAdsAndTheRulesInterval() {
        // The device has been up for two hours.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.HOURS);
        // Started 10 minutes ago with a 30-minute interval, and a rule gives type 2 twenty
        // minutes. The shorter interval, 20, wins, so the next show is 10 minutes from now in
        // elapsed time.
        AdModel ad = ad(10, 30, "{\"2\":20}");

        long expected = SystemClock.elapsedRealtime() - 10 * MINUTE + 20 * MINUTE;
        assertEquals(expected, ScheduleUtils.computeNextTime(ad), 1000);
        assertFalse(ScheduleUtils.isDueNow(ad));
        // At 25 minutes the 20-minute rule is met, and with no rule 35 minutes passes the ad's own
        // 30. A rule for type 1 doesn't apply, so 25 minutes falls short of 30.
        assertTrue(ScheduleUtils.isDueNow(ad(25, 30, "{\"2\":20}")));
        assertTrue(ScheduleUtils.isDueNow(ad(35, 30, null)));
        assertFalse(ScheduleUtils.isDueNow(ad(25, 30, "{\"1\":20}")));
    }

    @Test
    public void withoutStartTimeOrIntervalsTheWaitIsADayAndAnHour() {
        // An empty model waits 1560 minutes (26 hours) from now. A null model and a start time in
        // the future both give the current elapsed time.
        AdModel ad = new AdModel();

        long expected = SystemClock.elapsedRealtime() + 1560 * MINUTE;
        assertEquals(expected, ScheduleUtils.computeNextTime(ad), 1000);
        assertEquals(SystemClock.elapsedRealtime(), ScheduleUtils.computeStartTime(null), 1000);
        ad.startTime = System.currentTimeMillis() + 5 * MINUTE;
        assertEquals(SystemClock.elapsedRealtime(), ScheduleUtils.computeStartTime(ad), 1000);
    }

    @Test
    public void theResponseParserFillsTheFileInfoOfTheData() throws Exception {
        // Every key the parser reads is a hidden string, undecoded here to "".
        JSONObject response = new JSONObject("{\"\":{\"\":{\"\":\"f1\"}}}");

        // The single file id fills both info.id and info.path, size stays 0 and title stays null;
        // this response has no image URL and no valid ad type.
        AdData data = AdResponseParser.parseAdData(response);

        assertEquals("f1", data.info.id);
        assertEquals("f1", data.info.path);
        assertEquals(0, data.info.size);
        assertNull(data.title);
        assertNull(AdResponseParser.extractImageUrl(response));
        assertFalse(AdResponseParser.isValidAdType(response));
    }
}
