/*
 * Checks, through Robolectric's ShadowLog, that AdLog writes each message to the Android log at
 * the matching level, under its tag with "_V_" put in front.
 */
package app.util.log;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdLogTest {

    @Test
    public void everyLevelLogsUnderThePrefixedTag() {
        // Clearing first makes the two calls below the only entries, so indexes 0 and 1 belong to
        // them.
        ShadowLog.clear();

        AdLog.debug("Ad", "loaded");
        // A null tag is not rejected; the assertion below expects it written as "_V_null".
        AdLog.error(null, "failed");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        assertEquals("_V_Ad", logs.get(0).tag);
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("_V_null", logs.get(1).tag);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertEquals("failed", logs.get(1).msg);
    }
}
