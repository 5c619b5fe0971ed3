/*
 * Tests StatsManager reading a device id from a content provider faked with Robolectric's
 * ShadowContentResolver, and ContentHelper writing rows to it. StatsManager's counters are static
 * and may hold counts from other tests. So the first test reads them beforehand and expects each
 * to rise by exactly one.
 */
package com.vivo.mobilead.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatsManagerTest {

    // The system provider's URIs and its value column are hidden strings (""): the provider
    // answers the query for Uri "" with a one-row cursor whose column is "".
    private static void provideDeviceId(Application app, String id) {
        // A one-column, one-row cursor holding the id. setCursor makes the shadow resolver return
        // it for queries on that Uri.
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList(""));
        cursor.setResults(new Object[][]{{id}});
        shadowOf(app.getContentResolver()).setCursor(Uri.parse(""), cursor);
    }

    @Test
    public void fetchesDeviceIdAndFollowsProviderChanges() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StatsManager stats = StatsManager.getInstance(app);
        int emptyBefore = StatsManager.getGlobalEmpty();
        int valuedBefore = StatsManager.getGlobalWithValue();

        // No cursor is registered yet, so the fetch gives null and counts one empty result.
        assertNull("the provider has no id yet", stats.fetchDeviceId());
        assertEquals(emptyBefore + 1, StatsManager.getGlobalEmpty());

        provideDeviceId(app, "device-1");
        // notifyChange sets off the manager's content observer, which queries again off the test
        // thread.
        app.getContentResolver().notifyChange(Uri.parse(""), null);
        // Polls up to 150 times at 20 ms, about 3 s, until the static id is set.
        for (int i = 0; i < 150 && StatsManager.getDeviceId() == null; i++) {
            Thread.sleep(20); // the observer re-queries on the worker thread
        }

        assertEquals("the observer re-queried the provider", "device-1", StatsManager.getDeviceId());
        assertEquals("device-1", stats.fetchDeviceId());
        // A fetch that finds a value raises the with-value counter by one.
        assertEquals(valuedBefore + 1, StatsManager.getGlobalWithValue());
    }

    @Test
    public void bulkInsertReportsWhetherRowsWereWritten() {
        Application app = RuntimeEnvironment.getApplication();
        ContentHelper helper = new ContentHelper(app);
        ContentValues counts = new ContentValues();
        counts.put("", "1,0,1,0");
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());

        // Type 7 is accepted: insertValues returns true, and the resolver records one bulk insert
        // whose value arrives unchanged.
        assertTrue(helper.insertValues(7, app.getPackageName(), new ContentValues[]{counts}));
        List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
        assertEquals(1, inserts.size());
        assertEquals("1,0,1,0", inserts.get(0).getBulkContentValues()[0].getAsString(""));

        // An empty array writes no row, and type 5 is rejected for both insert and query.
        assertFalse("no row written", helper.insertValues(6, app.getPackageName(), new ContentValues[0]));
        assertFalse("unknown type", helper.insertValues(5, app.getPackageName(), new ContentValues[]{counts}));
        assertNull("unknown type", helper.queryValue(6, app.getPackageName()));
        // There are two statements in all, so one of the two rejected calls still reached the
        // resolver.
        assertEquals(2, resolver.getInsertStatements().size());
    }
}
